package com.solnetec.caipu.ad;

/**
 * Ad and analytics settings. The ad network behind the ad package is a plain stand-in that shows
 * no ad.
 */
public final class AdConfig {
    /** The analytics key passed to UMConfigure.preInit: a placeholder, no real key. */
    public static final String appKey = "placeholder-app-key";
    /** When set, MainActivity sets up no ads. */
    public static final boolean adDisabled = false;
}
