package net.zalteno

import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

// Selector 0 supplies the response body, any other value the error body.
class StreamSupplier(
    val conn: HttpsURLConnection,
    val sup: Int
) : () -> InputStream? {

    /**
     * errorStream can be null, which is why the result is nullable.
     */
    override fun invoke(): InputStream? =
        when (sup) {
            0 -> conn.inputStream
            else -> conn.errorStream
        }
}
