// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.api;

import com.amplifyframework.AmplifyException;

public class ApiException extends AmplifyException {
    public ApiException(String message, String recoverySuggestion) {
        super(message, recoverySuggestion);
    }

    public ApiException(String message, Throwable cause, String recoverySuggestion) {
        super(message, cause, recoverySuggestion);
    }
}
