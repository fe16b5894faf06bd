// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.api;

import com.amplifyframework.AmplifyException;

public class ApiException extends AmplifyException {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
