package com.abbas.fakecall.activities.google_ads_implementation

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvevia.cloud.contact.recovery.R

/**
 * Remote config for the ad flags, with the in-app defaults from remote_config_defaults. One
 * instance serves the whole app.
 */
class RemoteAdConfigUtil private constructor() {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setDefaultsAsync(R.xml.remote_config_defaults)
    }

    fun fetchAndActivate(): Task<Boolean> = remoteConfig.fetchAndActivate()

    fun getString(key: String): String = remoteConfig.getString(key)

    /**
     * The JSON held under "Release". Keys missing from the JSON keep their default, false.
     */
    class AdConfigData(
        val language_native: Boolean = false,
        val language_inter: Boolean = false,
        val onboarding_native: Boolean = false,
        val onboarding_inter: Boolean = false,
        val home_screen_banner: Boolean = false,
        val backup_screen_banner: Boolean = false,
        val restore_screen_banner: Boolean = false,
    )

    companion object {
        @Volatile
        private var instance: RemoteAdConfigUtil? = null

        fun getInstance(): RemoteAdConfigUtil =
            instance ?: synchronized(this) {
                instance ?: RemoteAdConfigUtil().also { instance = it }
            }
    }
}
