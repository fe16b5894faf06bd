/*
 * Is built from an InternetManager and a SharedPreferenceUtils, passed in that order.
 */
package com.caltara.utilities.firebase

import com.caltara.utilities.manager.InternetManager
import com.caltara.utilities.manager.SharedPreferenceUtils

class RemoteConfiguration(
    internetManager: InternetManager,
    sharedPreferenceUtils: SharedPreferenceUtils
)
