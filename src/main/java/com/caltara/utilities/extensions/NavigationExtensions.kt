package com.caltara.utilities.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Follows the action destinationFragment only while this fragment's destination id is the current
 * one, so a second tap after navigating does nothing instead of throwing.
 */
fun Fragment.navigateTo(id: Int, destinationFragment: Int, bundle: Bundle? = null) {
    val navController = NavHostFragment.findNavController(this)
    if (navController.currentDestination?.id == id) {
        navController.navigate(destinationFragment, bundle)
    }
}

/**
 * Same as the extension form: actionId is the caller's own destination id and navId the action
 * to follow from it.
 */
@JvmName("navigateToFrom")
fun navigateTo(clazz: Fragment, actionId: Int, navId: Int, bundle: Bundle? = null) {
    clazz.navigateTo(actionId, navId, bundle)
}

/**
 * Pops the back stack only while id, the caller's own destination, is the current one.
 */
fun Fragment.popFrom(id: Int) {
    val navController = NavHostFragment.findNavController(this)
    if (navController.currentDestination?.id == id) {
        navController.popBackStack()
    }
}

@JvmName("popFromFragment")
fun popFrom(clazz: Fragment, id: Int) {
    clazz.popFrom(id)
}
