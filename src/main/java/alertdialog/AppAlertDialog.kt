package alertdialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.listeners.DialogButtonParams

/**
 * The app's message dialog: a title, a text and one or two buttons; a button closes the dialog after its action.
 */
class AppAlertDialog(private val context: Context, private val themeResId: Int = 0) {

    fun showTwoButtonDialog(
        title: String,
        message: String,
        positive: DialogButtonParams,
        negative: DialogButtonParams? = null,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, themeResId)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive.text) { dialog, _ ->
                positive.onClick()
                dialog.dismiss()
            }
        negative?.let {
            builder.setNegativeButton(it.text) { dialog, _ ->
                it.onClick()
                dialog.dismiss()
            }
        }
        return builder.show()
    }

    /** The same dialog, as the order screen calls it. */
    fun show(
        title: String,
        message: String,
        positive: DialogButtonParams,
        negative: DialogButtonParams? = null,
    ): AlertDialog = showTwoButtonDialog(title, message, positive, negative)

    /** The same dialog under its other name: [firstButtonParams] is the positive button. */
    fun openDialogWithTwoButtons(
        title: String,
        text: String,
        firstButtonParams: DialogButtonParams,
        secondButtonParams: DialogButtonParams? = null,
    ): AlertDialog = showTwoButtonDialog(title, text, firstButtonParams, secondButtonParams)

    /** The same dialog as the error handler calls it: Back and a tap outside don't close it; [isShowBottomButton] shows the second button. */
    fun showSimpleDialog(
        title: String,
        message: String,
        dialogButtonParams: DialogButtonParams,
        dialogNegativeButtonParams: DialogButtonParams = DialogButtonParams(),
        isShowBottomButton: Boolean = true,
    ): AlertDialog = showTwoButtonDialog(title, message, dialogButtonParams, dialogNegativeButtonParams.takeIf { isShowBottomButton })
        .apply { setCancelable(false) }

    /**
     * The same dialog as the passport sheet calls it: [subTitle] over [message]; the second button shows when
     * [isShowBottomButton], and only a dialog with a close button closes on Back.
     */
    fun showDialog(
        title: String,
        subTitle: String?,
        message: String,
        dialogButtonParams: DialogButtonParams,
        dialogNegativeButtonParams: DialogButtonParams? = DialogButtonParams(),
        isShowBottomButton: Boolean,
        isShowCloseButton: Boolean = true,
        closeDialogButtonParams: DialogButtonParams? = DialogButtonParams(),
    ): AlertDialog = showDialogWithDefaults(title, subTitle, message, dialogButtonParams,
        dialogNegativeButtonParams.takeIf { isShowBottomButton }, isShowCloseButton)

    /**
     * A dialog whose text is the [message] line (when given) over the [subMessage] line; [cancelable]
     * decides whether Back or a tap outside closes it.
     */
    fun showDialogWithDefaults(
        title: String,
        message: String?,
        subMessage: String?,
        positiveButton: DialogButtonParams,
        negativeButton: DialogButtonParams? = null,
        cancelable: Boolean = true,
    ): AlertDialog =
        showTwoButtonDialog(title, listOfNotNull(message, subMessage).joinToString("\n"), positiveButton, negativeButton)
            .apply { setCancelable(cancelable) }
}
