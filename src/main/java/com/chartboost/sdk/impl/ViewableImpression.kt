package com.chartboost.sdk.impl

/**
 * Holds an optional id plus the URL lists for viewable, not-viewable and view-undetermined
 * outcomes.
 */
data class ViewableImpression(
    val id: String?, val viewableUrls: List<String>, val notViewableUrls: List<String>, val viewUndeterminedUrls: List<String>
)
