package app.utils

/** Names of the files the app uploads. */
object HashUtils {
    /** The name of the [number]th file of a kind: buildFileName(1, "image", ".jpeg") is "image1.jpeg". */
    fun buildFileName(number: Int, prefix: String, extension: String): String = "$prefix$number$extension"
}
