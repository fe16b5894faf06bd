/*
 * Takes a SharedPreferences instance as its one constructor argument.
 */
package com.caltara.utilities.manager

import android.content.SharedPreferences

class SharedPreferenceUtils(sharedPreferences: SharedPreferences)
