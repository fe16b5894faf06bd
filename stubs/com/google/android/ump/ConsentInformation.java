// Stand-in for Google's User Messaging Platform (consent SDK), which no reachable registry serves;
// there is no consent server here: consent is not required, requests are answered at once and ads
// may be requested.
// ConsentInformation: the defaults are the stand-in's answers.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    default void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    default boolean canRequestAds() {
        return true;
    }

    default boolean isConsentFormAvailable() {
        return false;
    }

    default PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
