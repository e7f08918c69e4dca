package app.group.ui

/**
 * Holds one text value.
 */
data class ItemsCatg(val text: String)
