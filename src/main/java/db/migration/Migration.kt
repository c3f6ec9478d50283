/*
 * Base for one schema step from startVersion to endVersion, run by migrate.
 */
package db.migration

import sqlite.SqliteDatabase

abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    abstract fun migrate(db: SqliteDatabase)
}
