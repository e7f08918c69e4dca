// Stand-ins for Room's table-info classes that WorkManager's schema check names (app/wrapper/MultiPurposeHolder
// validateSchema): a table's columns, foreign keys and indices as declared, and as read back from the database
// through SQLite's pragmas. Columns compare by name, type, NOT NULL and primary-key position.
package app.schema

import app.sqlite.Database

class ColumnSchema(
    @JvmField val primaryKeyPosition: Int,
    @JvmField val name: String,
    type: String,
    @JvmField val defaultValue: String?,
    @JvmField val notNull: Boolean,
    @JvmField val createdFrom: Int
) {
    @JvmField
    val type = type.uppercase()

    /**
     * Compares the upper-cased type text and never the default value, unlike Room's
     * TableInfo.Column, which compares type affinity (so INT and INTEGER match) and, in some
     * cases, the default value too.
     */
    override fun equals(other: Any?) = other is ColumnSchema && name == other.name && type == other.type &&
        notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition

    override fun hashCode() = name.hashCode() * 31 + type.hashCode()

    override fun toString() = "Column{name='$name', type='$type', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition}"
}

data class ForeignKeySchema(
    val referenceTable: String,
    val onDelete: String,
    val onUpdate: String,
    val columnNames: List<String>,
    val referenceColumnNames: List<String>
)

data class IndexSchema(val name: String, val unique: Boolean, val columns: List<String>)

data class TableSchema(
    val name: String,
    val columns: Map<String, ColumnSchema>,
    val foreignKeys: Set<ForeignKeySchema>,
    val indices: Set<IndexSchema>
) {
    companion object {
        /** The table as the database holds it; indices are those made by CREATE INDEX. */
        @JvmStatic
        fun read(db: Database, table: String): TableSchema {
            val columns = HashMap<String, ColumnSchema>()
            db.rawQuery("PRAGMA table_info(`$table`)", null).use {
                while (it.moveToNext()) {
                    val name = it.getString(1)
                    columns[name] = ColumnSchema(it.getInt(5), name, it.getString(2), it.getString(4), it.getInt(3) != 0, 2)
                }
            }
            val keys = LinkedHashMap<Int, MutableList<Array<String>>>()
            db.rawQuery("PRAGMA foreign_key_list(`$table`)", null).use {
                while (it.moveToNext()) {
                    keys.getOrPut(it.getInt(0)) { ArrayList() }
                        .add(arrayOf(it.getString(2), it.getString(6), it.getString(5), it.getString(3), it.getString(4)))
                }
            }
            val foreignKeys = keys.values.mapTo(HashSet()) { rows ->
                ForeignKeySchema(rows[0][0], rows[0][1], rows[0][2], rows.map { it[3] }, rows.map { it[4] })
            }
            val indices = HashSet<IndexSchema>()
            db.rawQuery("PRAGMA index_list(`$table`)", null).use { list ->
                while (list.moveToNext()) {
                    if (list.getString(list.getColumnIndexOrThrow("origin")) != "c") continue
                    val name = list.getString(list.getColumnIndexOrThrow("name"))
                    val names = ArrayList<String>()
                    db.rawQuery("PRAGMA index_info(`$name`)", null).use { while (it.moveToNext()) names.add(it.getString(2)) }
                    indices.add(IndexSchema(name, list.getInt(list.getColumnIndexOrThrow("unique")) != 0, names))
                }
            }
            return TableSchema(table, columns, foreignKeys, indices)
        }
    }
}
