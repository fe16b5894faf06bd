// Stand-in for Play services' Api (play-services-base, not on this build's class path; its sign-in
// needs Play services on a device): the handle of an API a GoogleApiClient is built with, typed by
// its options.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }
}
