/*
 * Turns the stored language code into a locale, makes it the JVM default and returns a context
 * configured with it.
 */
package com.caltara.app.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * Returns a context whose resources use the stored language.
     */
    fun setLocale(context: Context): Context {
        val locale = Locale(SharedPreferencesUtils.getLanguageCode(context))
        Locale.setDefault(locale)
        // Copies the current configuration so only the locale changes.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
