/*
 * Coroutine block that fills one of AddReviewPresenter's photoSlots with an AttachmentData built
 * from a prepared photo's Uri and an attachment id, then asks the presenter to redraw. It captures
 * the offset, the photo, the presenter, the Uri list and the attachment; create copies all five
 * into a new block, and invoke runs that copy with Unit. The block writes presenter.photoSlots
 * directly, so it shares that list with the presenter.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import android.net.Uri;

import reviews.AttachmentData;

import com.ub.onlinetours.ui.reviews.models.AttachmentsItem;
import com.ub.onlinetours.ui.reviews.models.PreparedPhoto;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import intrinsics.CoroutineState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import runtime.KotlinRuntime;

import scope.TaskScope;

public final class PhotoSlotUpdateBlock extends SuspendLambda implements Function2 {
    public final int offset;
    public final PreparedPhoto photo;
    public final AddReviewPresenter presenter;
    /**
     * Elements are cast to Uri when read, so any other element type fails with a
     * ClassCastException at run time.
     */
    public final List photos;
    public final AttachmentsItem attachment;

    public PhotoSlotUpdateBlock(int offset, PreparedPhoto photo, AddReviewPresenter presenter, List photos, AttachmentsItem attachment, Continuation continuation) {
        super(2, continuation);
        this.offset = offset;
        this.photo = photo;
        this.presenter = presenter;
        this.photos = photos;
        this.attachment = attachment;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new PhotoSlotUpdateBlock(this.offset, this.photo, this.presenter, this.photos, this.attachment, completion);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PhotoSlotUpdateBlock) create((TaskScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        KotlinRuntime.throwIfFailed(result);
        // the slot index is the photo's index shifted by the offset; both indices must be in range
        int photoSlotIndex = this.offset + this.photo.getIndex();
        if (photoSlotIndex >= 0 && photoSlotIndex < this.presenter.photoSlots.size()) {
            int photoCount = this.photos.size();
            int index = this.photo.getIndex();
            if (index >= 0 && index < photoCount) {
                this.presenter.photoSlots.set(photoSlotIndex, new AttachmentData((Uri) this.photos.get(this.photo.getIndex()), this.attachment.getId()));
                this.presenter.updateUi();
            }
        }
        return Unit.INSTANCE;
    }
}
