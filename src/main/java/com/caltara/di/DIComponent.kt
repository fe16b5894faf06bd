/*
 * Lets classes outside Koin modules reach the shared preference and connectivity helpers.
 */
package com.caltara.di

import com.caltara.utilities.manager.InternetManager
import com.caltara.utilities.manager.SharedPreferenceUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DIComponent : KoinComponent {
    /**
     * The inject delegates are lazy, so Koin must be started before either property is first read.
     */
    val sharedPreferenceUtils: SharedPreferenceUtils by inject()
    val internetManager: InternetManager by inject()
}
