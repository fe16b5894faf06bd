/*
 * Stores strings, booleans and ints in one private SharedPreferences file through typed get and
 * set pairs. The named accessors either pass the caller's key straight to getString or setString,
 * or use a fixed private key constant. Every write goes through edit().apply(), which updates the
 * in-memory copy at once and writes to disk in the background.
 */
package com.example.firebaseauthentication.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings and login details, kept in the one preferences file the app uses. A fresh
 * instance is made at every call site, so all state lives in SharedPreferences.
 */
public class PrefUtil {

    /**
     * Public so other code can open the same file with getSharedPreferences and read these values.
     */
    public static final String PREFS_NAME = "app_preferences";

    private static final String KEY_PROFILE_PIC_URL = "profile_pic_url";
    private static final String KEY_GUEST_USER_LOGIN = "guest_user_login";
    private static final String KEY_FIREBASE_TOKEN = "firebase_token";
    private static final String KEY_COGNITO_IDENTITY_ID = "cognito_identity_id";
    private static final String KEY_APP_USERNAME = "app_username";

    private final SharedPreferences prefs;

    public PrefUtil(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // An unset key reads as the empty string, so to callers an unset value and a stored empty
        // string look alike.
        return prefs.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply returns before the disk write finishes, and a null value removes the key, so a
        // later getString gives the empty string.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBool(String key) {
        return getBool(key, false);
    }

    /**
     * The default applies only when the key is absent; the one-argument getBool uses false.
     */
    public boolean getBool(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBool(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getName(String key) {
        return getString(key);
    }

    public void setName(String key, String value) {
        setString(key, value);
    }

    public String getNumber(String key) {
        return getString(key);
    }

    public void setNumber(String key, String value) {
        setString(key, value);
    }

    public String getUsernameProfilePicUrl() {
        return getString(KEY_PROFILE_PIC_URL);
    }

    public void setUsernameProfilePicUrl(String url) {
        setString(KEY_PROFILE_PIC_URL, url);
    }

    /** "guestuser" or "gmail". */
    public String isGuestUserLoginget() {
        // Before any login value is saved this returns the empty string, which is neither of the
        // two values above.
        return getString(KEY_GUEST_USER_LOGIN);
    }

    public void isGuestUserLoginset(String value) {
        setString(KEY_GUEST_USER_LOGIN, value);
    }

    public void isAgreedset(String key, boolean value) {
        setBool(key, value);
    }

    public void saveFirebaseToken(String token) {
        setString(KEY_FIREBASE_TOKEN, token);
    }

    public void saveCognitoIdentityId(String identityId) {
        setString(KEY_COGNITO_IDENTITY_ID, identityId);
    }

    public String getCognitoIdentityId() {
        return getString(KEY_COGNITO_IDENTITY_ID);
    }

    public void saveAppUsername(String name) {
        setString(KEY_APP_USERNAME, name);
    }
}
