// Stand-in for the AWS mobile client (com.amazonaws:aws-android-sdk-mobile-client 2.x), which no reachable registry serves.
package com.amazonaws.mobile.client;

import java.util.Map;

public final class UserStateDetails {
    private final Map<String, String> details;

    public UserStateDetails(Map<String, String> details) {
        this.details = details;
    }

    public Map<String, String> getDetails() {
        return details;
    }
}
