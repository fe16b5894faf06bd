// Stand-in for Firebase Auth's GetTokenResult, which no reachable registry serves: carries the
// user's id token (see FirebaseUser.getIdToken).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
