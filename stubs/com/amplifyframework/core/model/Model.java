// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: a generated model.
package com.amplifyframework.core.model;

public interface Model {
    String getId();
}
