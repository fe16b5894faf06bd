// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the base exception.
package com.amplifyframework;

public class AmplifyException extends Exception {
    public AmplifyException(String message) {
        super(message);
    }

    public AmplifyException(String message, Throwable cause) {
        super(message, cause);
    }
}
