package app.group.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys use snake_case through SerialName; timestamp is kept as a raw string, not parsed.
 */
@Serializable
@SerialName("com.pro.best.active.group.app.premiumgroupdata")
data class PremiumGroupData(

    @SerialName("group_name")
    val groupName: String,
    @SerialName("group_link")
    val groupLink: String,
    val timestamp: String,

    ) {
    override fun toString(): String =
        "premiumgroupdata(group_name=$groupName, group_link=$groupLink, timestamp=$timestamp)"
}
