package ui.caret

/**
 * Which way the caret leans while a mask formats the text: a wrapping caret lets the formatter
 * append the mask's default characters after the input, an edge caret never does.
 */
sealed class CaretGravity

class CaretWrap(val wrapping: Boolean) : CaretGravity()

class CaretEdge : CaretGravity()
