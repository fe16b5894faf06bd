/*
 * Builds Koin modules that register one shared connectivity helper, one preference store and one
 * remote configuration, and exposes them together as modulesList for startup.
 */
package com.caltara.di

import android.content.Context
import android.net.ConnectivityManager
import com.caltara.utilities.firebase.RemoteConfiguration
import com.caltara.utilities.manager.InternetManager
import com.caltara.utilities.manager.SharedPreferenceUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

class KoinModules {
    private val managerModules = module {
        single {
            // androidContext() only works if Koin startup supplied an Android context.
            InternetManager(
                androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            )
        }
    }

    private val utilsModules = module {
        single {
            SharedPreferenceUtils(
                androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
            )
        }
    }

    private val firebaseModule = module {
        single {
            // get() resolves both singletons from the other two modules, so all three modules must
            // be loaded together.
            RemoteConfiguration(get<InternetManager>(), get<SharedPreferenceUtils>())
        }
    }

    val modulesList = listOf(
        utilsModules,
        managerModules,
        firebaseModule
    )
}
