// Stand-in for Google's User Messaging Platform (consent SDK), which no reachable registry serves;
// there is no consent server here: consent is not required, requests are answered at once and ads
// may be requested.
// FormError: a consent failure (none occurs here).
package com.google.android.ump;

public abstract class FormError {
    public abstract int getErrorCode();

    public abstract String getMessage();
}
