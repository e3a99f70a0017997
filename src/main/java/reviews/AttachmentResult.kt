package reviews

/**
 * One photo slot of the review form: an uploaded photo with its attachment id ([AttachmentData]), or a
 * slot kept for a photo that is still on its way ([EmptyPhotoSlot]). The form's presenter names it PhotoSlot.
 */
sealed class AttachmentResult

typealias PhotoSlot = AttachmentResult

data object EmptyPhotoSlot : AttachmentResult()
