/*
 * Adds execution to the binder: an insert returns the new row id, and an update or delete returns
 * the affected row count.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement

class StatementWrapper(val statement: SQLiteStatement) :
        ProgramWrapper(statement),
        s0.f_2 {

    override fun E0(): Long = statement.executeInsert()
    override fun B(): Int = statement.executeUpdateDelete()
}
