// Stand-in for Firebase's FirebaseException (firebase-common), which no reachable registry serves:
// the base of the Firebase stand-ins' exceptions.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
