package kotlinx.serialization.internal

import androidx.appcompat.app.AlertDialog
import app.group.ui.Group
import app.group.ui.GroupViewHolder

/** A tapped group row: what the step after counting the tap needs to open the join screen. */
class e_2(
    val holder: GroupViewHolder,
    val group: Group,
    val dialog: AlertDialog,
    val imageUrl: String,
)
