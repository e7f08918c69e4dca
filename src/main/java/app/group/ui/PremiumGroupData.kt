/*
 * Describes one premium group row for kotlinx.serialization, with snake_case field names mapped to
 * properties and membersCount defaulting to 0 when absent.
 */
package app.group.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pro.best.active.group.app.premiumgroupdata")
data class PremiumGroupData(

    @SerialName("group_name")
    val groupName: String,
    @SerialName("group_link")
    val groupLink: String,
    val timestamp: String,
    @SerialName("members_count")
    val membersCount: Int = 0,
    ) {
    /**
     * The text names only the three string fields, not membersCount.
     */
    override fun toString(): String =
        "premiumgroupdata(group_name=$groupName, group_link=$groupLink, timestamp=$timestamp)"
}

/** The rows of `premiumGroups` under the name the list loaders use. */
typealias PremiumGroupItem = PremiumGroupData
