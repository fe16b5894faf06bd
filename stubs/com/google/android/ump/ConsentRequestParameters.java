// Stand-in for Google's User Messaging Platform (consent SDK), which no reachable registry serves;
// there is no consent server here: consent is not required, requests are answered at once and ads
// may be requested.
// ConsentRequestParameters: the (default) parameters of a consent request.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
