// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the Cognito session.
package com.amplifyframework.auth.cognito;

import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.result.AuthSessionResult;

public final class AWSCognitoAuthSession extends AuthSession {
    private final AuthSessionResult<String> identityId;

    public AWSCognitoAuthSession(boolean isSignedIn, AuthSessionResult<String> identityId) {
        super(isSignedIn);
        this.identityId = identityId;
    }

    public AuthSessionResult<String> getIdentityId() {
        return identityId;
    }
}
