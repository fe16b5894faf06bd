// Stand-in for Firebase Auth's GoogleAuthProvider, which no reachable registry serves: wraps a
// Google Sign-In id token in a credential for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
