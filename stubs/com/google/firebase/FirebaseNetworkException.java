// Stand-in for Firebase's FirebaseNetworkException (firebase-common), which no reachable registry
// serves: the type the app checks a failed sign-in for. The stand-ins have no network, so none of
// them raises it.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
