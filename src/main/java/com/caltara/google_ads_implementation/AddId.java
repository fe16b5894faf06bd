package com.caltara.google_ads_implementation;

/**
 * Ad unit ids. These are Google's public sample ids, which serve test ads only; no Context is at
 * hand where they are read, so they are constants rather than string resources.
 */
public class AddId {

    public static final String appOpenId = "ca-app-pub-3940256099942544/9257395921";

    public static final String bannerId = "ca-app-pub-3940256099942544/6300978111";

    public static final String interstitialId = "ca-app-pub-3940256099942544/1033173712";

    private static final String nativeId = "ca-app-pub-3940256099942544/2247696110";

    public static String NativeOnBoarding() {
        return nativeId;
    }

    public static String NativeLanguage() {
        return nativeId;
    }
}
