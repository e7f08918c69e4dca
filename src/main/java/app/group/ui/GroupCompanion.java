/*
 * Exposes Group's generated kotlinx.serialization serializer through its companion.
 */
package app.group.ui;

import kotlinx.serialization.KSerializer;

public final class GroupCompanion {
    public final KSerializer<Group> serializer() {
        return Group.Companion.serializer();
    }
}
