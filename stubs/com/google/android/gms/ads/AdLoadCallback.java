// Stand-in for Google Mobile Ads (play-services-ads), which no reachable registry serves; there is
// no ad server here, so every ad load fails with "no fill", delivered on the main looper.
// AdLoadCallback: the load outcome of a full-screen ad; no-ops the app overrides.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
