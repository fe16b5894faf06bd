// Stand-in for Firebase Auth's FirebaseUser, which no reachable registry serves: a signed-in user
// with its uid, anonymous or not. There is no token server: the id token is "local-token." + uid,
// so a cloud stand-in can derive the identity from it.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseUser {
    static final String TOKEN_PREFIX = "local-token.";

    private final String uid;
    final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    /** Completes on the main thread, as the real SDK's listeners run. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        TaskCompletionSource<GetTokenResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(
                () -> source.setResult(new GetTokenResult(TOKEN_PREFIX + uid)));
        return source.getTask();
    }
}
