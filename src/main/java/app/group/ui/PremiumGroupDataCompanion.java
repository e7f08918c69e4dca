package app.group.ui;

import kotlinx.serialization.KSerializer;

/**
 * Companion accessor returning the shared serializer for PremiumGroupData.
 */
public final class PremiumGroupDataCompanion {
    public final KSerializer<PremiumGroupData> serializer() {
        return PremiumGroupData.Companion.serializer();
    }
}
