// Stand-in for the AWS mobile client (com.amazonaws:aws-android-sdk-mobile-client 2.x), which no reachable registry serves.
// There is no Cognito here: initialize reads res/raw/awsconfiguration.json (CredentialsProvider.CognitoIdentity.Default
// PoolId and Region), and federated sign-in gives the identity id "<Region>:" + a name-based UUID of the pool, the
// provider and the token's subject (the JWT "sub" claim, or the whole token when it is no JWT), so the same user
// always gets the same id. The signed-in identity is kept in SharedPreferences, so it outlives a restart. Sign-in
// answers on a background thread, as the real client does.
package com.amazonaws.mobile.client;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AWSMobileClient {
    private static final String PREFERENCES = "com.amazonaws.mobile.client";
    private static final String KEY_PROVIDER = "provider";
    private static final String KEY_IDENTITY_ID = "identityId";
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "aws-mobile-client");
        thread.setDaemon(true);
        return thread;
    });
    private volatile SharedPreferences preferences;
    private volatile String poolId;
    private volatile String region;

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        Context appContext = context.getApplicationContext();
        int id = appContext.getResources().getIdentifier("awsconfiguration", "raw", appContext.getPackageName());
        if (id == 0) {
            callback.onError(new Exception("Failed to find res/raw/awsconfiguration.json."));
            return;
        }
        try (InputStream in = appContext.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject identityPool = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8))
                    .getJSONObject("CredentialsProvider").getJSONObject("CognitoIdentity").getJSONObject("Default");
            poolId = identityPool.getString("PoolId");
            region = identityPool.getString("Region");
        } catch (IOException | JSONException e) {
            callback.onError(e);
            return;
        }
        preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        callback.onResult(currentUserState());
    }

    public UserStateDetails currentUserState() {
        Map<String, String> details = new HashMap<>();
        if (isSignedIn()) {
            details.put(KEY_PROVIDER, preferences.getString(KEY_PROVIDER, null));
        }
        return new UserStateDetails(details);
    }

    public boolean isSignedIn() {
        return getIdentityId() != null;
    }

    /** The identity id of the federated sign-in, or null when signed out. */
    public String getIdentityId() {
        SharedPreferences current = preferences;
        return current == null ? null : current.getString(KEY_IDENTITY_ID, null);
    }

    public void federatedSignIn(String providerName, String token, Callback<UserStateDetails> callback) {
        worker.execute(() -> {
            SharedPreferences current = preferences;
            if (current == null) {
                callback.onError(new IllegalStateException("AWSMobileClient has not been initialized."));
                return;
            }
            if (providerName == null || providerName.isEmpty() || token == null || token.isEmpty()) {
                callback.onError(new Exception("Invalid login token."));
                return;
            }
            String identityId = region + ":" + UUID.nameUUIDFromBytes(
                    (poolId + "/" + providerName + "/" + subject(token)).getBytes(StandardCharsets.UTF_8));
            current.edit().putString(KEY_PROVIDER, providerName).putString(KEY_IDENTITY_ID, identityId).commit();
            Map<String, String> details = new HashMap<>();
            details.put(KEY_PROVIDER, providerName);
            details.put("token", token);
            callback.onResult(new UserStateDetails(details));
        });
    }

    private static String subject(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                String sub = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                        .optString("sub");
                if (!sub.isEmpty()) {
                    return sub;
                }
            } catch (IllegalArgumentException | JSONException e) {
                // not a JWT: the token itself names the user
            }
        }
        return token;
    }
}
