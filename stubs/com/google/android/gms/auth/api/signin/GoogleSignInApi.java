// Stand-in for Play services' GoogleSignInApi (play-services-auth), whose real account chooser
// needs Play services on a device. Here the sign-in intent has no component: the host (a test)
// answers it with RESULT_OK and GoogleSignInAccount.toResultIntent(...), whose account bundle
// (under EXTRA_SIGN_IN_ACCOUNT) getSignInResultFromIntent reads back.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    String EXTRA_SIGN_IN_ACCOUNT = "signInAccount";
    String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    default Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Null for a null intent; not successful (status 12501, cancelled) when the account is missing. */
    default GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        Bundle account = data.getBundleExtra(EXTRA_SIGN_IN_ACCOUNT);
        if (account == null) {
            return new GoogleSignInResult(null, new Status(12501, "Sign in cancelled"));
        }
        return new GoogleSignInResult(GoogleSignInAccount.fromBundle(account), new Status(CommonStatusCodes.SUCCESS));
    }
}
