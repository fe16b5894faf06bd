// Stand-in for Firebase Auth, which no reachable registry serves. There is no auth server here:
// anonymous sign-in makes a user with a new random uid (an anonymous user already signed in stays
// the one); a Google credential gives a user whose uid is a name-based UUID of the id token's
// subject ("sub" claim, or the whole token when it is not a JWT). Sign-in always succeeds (the
// app checks connectivity itself); only a credential without an id token is refused. The current
// user is kept in SharedPreferences ("firebase_auth_standin") so a restarted app still has it.
// Results and auth-state callbacks are delivered on the main thread, as the real SDK does.
package com.google.firebase.auth;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext().getSharedPreferences("firebase_auth_standin", 0);
        String uid = prefs.getString("uid", null);
        if (uid != null) {
            currentUser = new FirebaseUser(uid, prefs.getBoolean("anonymous", false));
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** As in Firebase, an anonymous user already signed in is returned, not a new one. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser;
        return signIn(user != null && user.anonymous ? user : new FirebaseUser(UUID.randomUUID().toString(), true));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String idToken = credential.idToken;
        if (idToken == null || idToken.trim().isEmpty()) {
            TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
            mainHandler.post(() -> source.setException(new FirebaseAuthInvalidCredentialsException(
                    "The supplied auth credential has no id token.")));
            return source.getTask();
        }
        JSONObject claims = readJwtClaims(idToken);
        String subject = claims != null && claims.has("sub") ? claims.optString("sub") : idToken;
        String uid = UUID.nameUUIDFromBytes(("google.com:" + subject).getBytes(StandardCharsets.UTF_8)).toString();
        return signIn(new FirebaseUser(uid, false));
    }

    /** The listener is told the current state at once (on the main thread) and on every sign-in. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            currentUser = user;
            prefs.edit()
                    .putString("uid", user.getUid())
                    .putBoolean("anonymous", user.anonymous)
                    .apply();
            for (AuthStateListener listener : listeners) {
                listener.onAuthStateChanged(this);
            }
            source.setResult(new AuthResult() {
            });
        });
        return source.getTask();
    }

    /** The payload of a JWT (header.payload.signature), or null when the token is not one. */
    private static JSONObject readJwtClaims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
