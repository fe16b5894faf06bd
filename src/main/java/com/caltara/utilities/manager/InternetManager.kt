/*
 * Takes the system ConnectivityManager as its one constructor argument.
 */
package com.caltara.utilities.manager

import android.net.ConnectivityManager

class InternetManager(connectivityManager: ConnectivityManager)
