// Stand-in for the parameters MAX hands a network adapter with a load.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public interface MaxAdapterResponseParameters {
    String getAdUnitId();

    String getThirdPartyAdPlacementId();

    String getBidResponse();

    Bundle getServerParameters();

    Map<String, Object> getLocalExtraParameters();

    Bundle getCustomParameters();
}
