// Stand-in for the AWS mobile client (com.amazonaws:aws-android-sdk-mobile-client 2.x), which no reachable registry serves.
package com.amazonaws.mobile.client;

public enum UserState {
    SIGNED_IN,
    SIGNED_OUT
}
