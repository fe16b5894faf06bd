// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the result callback.
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
