// Stand-in for Play services' GoogleApiClient (play-services-base, not on this build's class path;
// it needs Play services on a device): there is no Play services process to connect to, and the
// Google Sign-In stand-in needs nothing of the built client.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    private GoogleApiClient() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
