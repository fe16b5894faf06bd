// Stand-in for Google's User Messaging Platform (consent SDK), which no reachable registry serves;
// there is no consent server here: consent is not required, requests are answered at once and ads
// may be requested.
// FormError: a consent failure (none occurs here).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
