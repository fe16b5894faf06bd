// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException, which no reachable
// registry serves: the failure of signInWithCredential for a credential without an id token.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String detailMessage) {
        super(detailMessage);
    }
}
