// Stand-in for Firebase Auth's AuthCredential, which no reachable registry serves: holds the
// identity provider's id token that FirebaseAuth.signInWithCredential signs in with.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
