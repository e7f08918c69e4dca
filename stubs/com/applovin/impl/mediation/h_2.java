// Stand-in for an obfuscated AppLovin SDK internal that DispatchTask case 4 hands to MediationServiceImpl.
package com.applovin.impl.mediation;

public class h_2 {
}
