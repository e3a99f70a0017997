package extensions

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short message over this dialog's window: [style] is the message's icon (a drawable) or its background
 * colour, [text] its string.
 */
fun DialogFragment.showMessage(style: Int, text: Int) {
    val root = dialog?.window?.decorView ?: view ?: return
    val snackbar = Snackbar.make(root, text, Snackbar.LENGTH_SHORT)
    if (resources.getResourceTypeName(style) == "color") {
        snackbar.view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), style))
    } else {
        snackbar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesWithIntrinsicBounds(style, 0, 0, 0)
    }
    snackbar.show()
}
