package app.buttons

/** ButtonTertiary takes the same three sizes as OLTButton. */
typealias TertiarySize = ButtonSize
