/*
 * Keeps the language choice under two keys in the preferences file named by PrefUtil.PREFS_NAME,
 * the file PrefUtil also uses. Reads fall back to "en" and position 0 when nothing is stored yet.
 */
package com.caltara.app.language

import android.content.Context
import android.content.SharedPreferences
import com.example.firebaseauthentication.Utils.PrefUtil

/**
 * The chosen app language: its code and the position of its button on the language screens.
 */
object SharedPreferencesUtils {

    private const val KEY_LANGUAGE_CODE = "language_code"
    private const val KEY_LANGUAGE_POSITION = "language_position"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PrefUtil.PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * An absent key returns null here, which becomes "en".
     */
    fun getLanguageCode(context: Context): String =
        prefs(context).getString(KEY_LANGUAGE_CODE, null) ?: "en"

    fun setLanguageCode(context: Context, code: String) {
        // apply writes to disk in the background, but the next read already sees the new value.
        prefs(context).edit().putString(KEY_LANGUAGE_CODE, code).apply()
    }

    fun getLanguagePosition(context: Context): Int =
        prefs(context).getInt(KEY_LANGUAGE_POSITION, 0)

    fun setLanguagePosition(context: Context, position: Int) {
        prefs(context).edit().putInt(KEY_LANGUAGE_POSITION, position).apply()
    }
}
