// Stand-in for the AWS mobile client (com.amazonaws:aws-android-sdk-mobile-client 2.x), which no reachable registry serves.
package com.amazonaws.mobile.client;

import java.util.Map;

public final class UserStateDetails {
    private final UserState userState;
    private final Map<String, String> details;

    public UserStateDetails(UserState userState, Map<String, String> details) {
        this.userState = userState;
        this.details = details;
    }

    public UserState getUserState() {
        return userState;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "UserStateDetails{userState=" + userState + ", details=" + details + "}";
    }
}
