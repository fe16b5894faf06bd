// Stand-in for Google Mobile Ads (play-services-ads), which no reachable registry serves; there is
// no ad server here, so every ad load fails with "no fill", delivered on the main looper.
// AdError is an ad failure and its message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
