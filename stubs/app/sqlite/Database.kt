// Stand-in for the SQLite database WorkManager's Room schema runs on (named by app/wrapper/MultiPurposeHolder, createAllTables): the platform's.
package app.sqlite

typealias Database = android.database.sqlite.SQLiteDatabase
