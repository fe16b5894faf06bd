// Stand-in for Google's User Messaging Platform (consent SDK), which no reachable registry serves;
// there is no consent server here: consent is not required, requests are answered at once and ads
// may be requested.
// ConsentForm: only its dismissal listener is needed (no form is ever shown).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
