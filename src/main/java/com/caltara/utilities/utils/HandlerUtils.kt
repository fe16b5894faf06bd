/*
 * Runs a callback on the main thread after a delay, 300 milliseconds unless another delay is
 * given.
 */
package com.caltara.utilities.utils

import android.os.Handler
import android.os.Looper

fun withDelay(delay: Long = 300L, callback: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        callback()
    }, delay)
}
