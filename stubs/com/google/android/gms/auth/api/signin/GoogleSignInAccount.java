// Stand-in for Play services' GoogleSignInAccount (play-services-auth), whose real sign-in needs
// Play services on a device: the signed-in Google account. toResultIntent makes the answer a host
// (a test) gives to the sign-in intent, as the real account chooser would; the account's id token
// is an unsigned JWT whose subject (claim sub) is the account's id.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleSignInAccount {
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    private GoogleSignInAccount(String idToken, String email, String displayName, Uri photoUrl) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /**
     * The data a host returns with {@link Activity#RESULT_OK} for the sign-in intent, for the
     * account with this id (the token's subject), name, mail and photo.
     */
    public static Intent toResultIntent(String id, String displayName, String email, Uri photoUrl) {
        JSONObject claims = new JSONObject();
        try {
            claims.put("sub", id);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String idToken = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(claims.toString()) + ".";
        Bundle account = new Bundle();
        account.putString("idToken", idToken);
        account.putString("email", email);
        account.putString("displayName", displayName);
        account.putParcelable("photoUrl", photoUrl);
        return new Intent().putExtra(GoogleSignInApi.EXTRA_SIGN_IN_ACCOUNT, account);
    }

    static GoogleSignInAccount fromBundle(Bundle account) {
        return new GoogleSignInAccount(account.getString("idToken"),
                account.getString("email"), account.getString("displayName"),
                account.getParcelable("photoUrl"));
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
