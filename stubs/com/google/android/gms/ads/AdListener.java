// Stand-in for Google Mobile Ads (play-services-ads), which no reachable registry serves; there is
// no ad server here, so every ad load fails with "no fill", delivered on the main looper.
// AdListener: every callback is a no-op the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
