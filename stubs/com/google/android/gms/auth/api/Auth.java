// Stand-in for Play services' Auth entry points (play-services-auth), whose real sign-in needs
// Play services on a device: the Google Sign-In API handle and the sign-in stand-in
// (see GoogleSignInApi and GoogleSignInAccount.toResultIntent).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
    };

    private Auth() {
    }
}
