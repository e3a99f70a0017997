package app.feed

/**
 * A message row: picture, title, description and one button (string and drawable ids).
 */
interface ActionBarBinding {
    val iconRes: Int
    val title: Int
    val description: Int
    val buttonTextRes: Int
}
