// Stand-in for Firebase Auth's FirebaseAuthException, which no reachable registry serves: a
// sign-in failure.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String detailMessage) {
        super(detailMessage);
    }
}
