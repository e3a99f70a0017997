/*
 * Button label and click action, both empty by default.
 */
package app.listeners

data class DialogButtonParams(
    val text: String = "",
    val onClick: () -> Unit = {}
)
