// Stand-in for the AppLovin ad-view display error codes; the stand-in view never fails to display.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
}
