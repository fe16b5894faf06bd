// Stand-in for Play services' GoogleApiClient (play-services-base, not on this build's class path;
// it needs Play services on a device): there is no Play services process to connect to, so the
// built client only names the APIs it was built with; the Google Sign-In stand-in needs no more.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final List<Api<?>> apis;

    private GoogleApiClient(List<Api<?>> apis) {
        this.apis = apis;
    }

    @Override
    public String toString() {
        return "GoogleApiClient" + apis;
    }

    public static final class Builder {
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}
