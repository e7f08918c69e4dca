package app.group.ui

/**
 * Holds one text value.
 */
data class ItemsCatg(val text: String)

/** One category card's item, as the category list calls it. */
typealias CategoryItem = ItemsCatg
