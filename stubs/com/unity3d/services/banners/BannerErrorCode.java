// Stand-in for Unity Ads' BannerErrorCode.
package com.unity3d.services.banners;

public enum BannerErrorCode { UNKNOWN, NO_FILL }
