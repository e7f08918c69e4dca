/*
 * Describes one group row for kotlinx.serialization and maps its snake_case field names onto
 * Kotlin properties. When a row omits any of the three counters, that counter defaults to 0.
 */
package app.group.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pro.best.active.group.app.Group")
data class Group(
    @SerialName("group_name") val groupName: String,
    @SerialName("group_link") val groupLink: String,
    val category: String,
    val timestamp: String,
    @SerialName("report_count") val reportCount: Int = 0,
    val views: Int = 0,
    @SerialName("members_count") val membersCount: Int = 0
) {
    /**
     * The text uses the serialized field names but leaves out membersCount.
     */
    override fun toString(): String =
        "Group(group_name=$groupName, group_link=$groupLink, category=$category, timestamp=$timestamp, " +
            "report_count=$reportCount, views=$views)"
}

/** The rows of `groups` under the name the list loaders use. */
typealias GroupItem = Group
