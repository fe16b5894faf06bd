/*
 * Groups three compile-time string tag constants in one object.
 */
package com.caltara.utilities.utils

object Constants {

    const val TAG = "TAG_MyTag"
    const val TAG_REMOTE = "TAG_REMOTE"

    const val TAG_ADS = "AdsInformation"


}
