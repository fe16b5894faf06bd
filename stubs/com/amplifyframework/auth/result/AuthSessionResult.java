// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: whether one value of a session could be had.
package com.amplifyframework.auth.result;

public final class AuthSessionResult<T> {
    private final Type type;

    private AuthSessionResult(Type type) {
        this.type = type;
    }

    public static <T> AuthSessionResult<T> success() {
        return new AuthSessionResult<>(Type.SUCCESS);
    }

    public static <T> AuthSessionResult<T> failure() {
        return new AuthSessionResult<>(Type.FAILURE);
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        SUCCESS,
        FAILURE
    }
}
