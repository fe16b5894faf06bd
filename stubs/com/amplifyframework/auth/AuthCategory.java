// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: Amplify.Auth.
package com.amplifyframework.auth;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.category.Category;

public final class AuthCategory extends Category<AuthPlugin<?>> {
    public void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        getSelectedPlugin().fetchAuthSession(onSuccess, onError);
    }
}
