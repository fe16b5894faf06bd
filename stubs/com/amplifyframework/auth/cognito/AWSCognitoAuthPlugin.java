// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the Cognito auth plugin. Its escape hatch is the
// AWSMobileClient (stand-in too), which keeps the federated identity; the session is read from it.
package com.amplifyframework.auth.cognito;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.result.AuthSessionResult;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.LocalCloud;

import org.json.JSONObject;

public final class AWSCognitoAuthPlugin extends AuthPlugin<AWSMobileClient> {
    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    /** Initializes the AWSMobileClient from res/raw/awsconfiguration.json, as the real plugin does. */
    @Override
    public void configure(JSONObject pluginConfiguration, Context context) throws AuthException {
        Exception[] failure = new Exception[1];
        AWSMobileClient.getInstance().initialize(context, new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails result) {
            }

            @Override
            public void onError(Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw new AuthException("Failed to initialize the AWS mobile client.", failure[0]);
        }
    }

    @Override
    public AWSMobileClient getEscapeHatch() {
        return AWSMobileClient.getInstance();
    }

    @Override
    public void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        LocalCloud.background(() -> {
            if (AWSMobileClient.getInstance().isSignedIn()) {
                onSuccess.accept(new AWSCognitoAuthSession(true, AuthSessionResult.success()));
            } else {
                onSuccess.accept(new AWSCognitoAuthSession(false, AuthSessionResult.failure()));
            }
        });
    }
}
