/*
 * Holds a buffered source with its optional MIME type and data source, and gives it value
 * equality, hashing and text form over all three fields, so two results match when their parts
 * compare equal.
 */
package app.source

import app.data.DataSource
import okio.BufferedSource

class SourceResult(
    val source: BufferedSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : BaseSourceResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceResult) return false
        return source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    /**
     * Uses the usual 31-multiplier fold over the three fields in declaration order, and a null
     * mimeType contributes 0.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "SourceResult(source=$source, mimeType=$mimeType, dataSource=$dataSource)"
    }
}
