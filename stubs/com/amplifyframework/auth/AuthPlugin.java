// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: an auth plugin.
package com.amplifyframework.auth;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.plugin.Plugin;

public abstract class AuthPlugin<E> implements Plugin {
    public abstract E getEscapeHatch();

    public abstract void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError);
}
