/*
 * Callback that receives a chosen variant's id and display name.
 */
package app.ui.binding

interface VariantSelectionListener {
    fun setSelection(value: String, formattedValue: String)
}
