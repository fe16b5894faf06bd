package com.caltara.google_ads_implementation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.abbas.fakecall.activities.google_ads_implementation.RemoteAdConfigUtil;
import com.caltara.utilities.utils.Constants;
import com.example.firebaseauthentication.Utils.PrefUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Banner and interstitial ads for the screens, plus the flags that decide which ads run. Premium
 * users get no ads: banners are skipped and interstitials report closed at once.
 */
public class AdsManager {

    /**
     * The "Release" flags from remote config; null until the fetch has been parsed.
     */
    public static RemoteAdConfigUtil.AdConfigData adConfigData = null;

    public static boolean languageInterShowsOnce = false;
    public static boolean onBoardingNativeShowsOnce = false;
    public static boolean onBoardingInterShowsOnce = false;

    /**
     * Counts home-screen taps that may show an interstitial; the screen shows one on even counts.
     */
    public static int adCounter = 0;

    /**
     * Starts the Mobile Ads SDK. Nothing else is kept by the instance.
     */
    public AdsManager(Context context) {
        MobileAds.initialize(context);
    }

    public static RemoteAdConfigUtil.AdConfigData getAdConfigData() {
        return adConfigData;
    }

    public static void setLanguageInterShowsOnce(boolean value) {
        languageInterShowsOnce = value;
    }

    /**
     * Puts a banner into container and loads it. The listener hears onAdLoaded or onAdFailed; a
     * premium user gets onAdFailed at once and no banner.
     */
    public static void showBannerAd(ViewGroup container, Context context,
            AdmobBannerAdListener listener, String screenName) {
        if (isPremium(context)) {
            listener.onAdFailed();
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AddId.bannerId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(Constants.TAG_ADS, "Banner loaded on " + screenName);
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(Constants.TAG_ADS, "Banner failed on " + screenName + ": "
                        + loadAdError.getMessage());
                listener.onAdFailed();
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void InterAdDirectlyLanguage(Context context, Activity activity,
            InterstitialAdListener listener) {
        loadAndShowInterstitial(context, activity, listener);
    }

    public static void InterstitialAdDirectlyMain(Context context, Activity activity,
            InterstitialAdListener listener) {
        loadAndShowInterstitial(context, activity, listener);
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives. onAdClosed fires exactly once:
     * when the ad is dismissed, when it fails to load or show, or at once for a premium user, so
     * the caller can always go on from there.
     */
    private static void loadAndShowInterstitial(Context context, Activity activity,
            InterstitialAdListener listener) {
        if (isPremium(context)) {
            listener.onAdClosed();
            return;
        }
        InterstitialAd.load(context, AddId.interstitialId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                listener.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.e(Constants.TAG_ADS, "Interstitial failed to show: "
                                        + adError.getMessage());
                                listener.onAdClosed();
                            }
                        });
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(Constants.TAG_ADS, "Interstitial failed to load: "
                                + loadAdError.getMessage());
                        listener.onAdClosed();
                    }
                });
    }

    private static boolean isPremium(Context context) {
        return new PrefUtil(context).getBool("is_premium", false);
    }

    public interface AdmobBannerAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface InterstitialAdListener {
        void onAdClosed();
    }
}
