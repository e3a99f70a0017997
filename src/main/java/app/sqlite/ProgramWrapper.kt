/*
 * Forwards each typed binding call, and close, to the wrapped SQLiteProgram with the same index.
 * The overrides are final, so subclasses cannot change how values bind.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram

open class ProgramWrapper(val delegate: SQLiteProgram) : s0.d_2 {

    /**
     * Indices pass through unchanged, so they follow SQLiteProgram's 1-based parameter numbering.
     */
    final override fun p(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    final override fun K(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    final override fun m0(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun H(index: Int) {
        delegate.bindNull(index)
    }
    final override fun v0(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }
    final override fun close() {
        delegate.close()
    }
}
