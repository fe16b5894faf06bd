// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.auth;

public class AuthSession {
    private final boolean signedIn;

    public AuthSession(boolean isSignedIn) {
        this.signedIn = isSignedIn;
    }

    public boolean isSignedIn() {
        return signedIn;
    }
}
