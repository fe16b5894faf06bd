package com.zenvevia.cloud.contact.recovery

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app started from its manifest, run until the entrance screen
 * has moved on; prints the destination shown and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        Host.phoneWithContacts("Alice" to "555 0101", "Bob" to "555 0102", "Carol" to "555 0103")
        val activity = Host.startMain()
        Host.runUntil { Host.destination(activity) != R.id.fragmentEntrance }
        val destination = (activity.supportFragmentManager.fragments.first() as NavHostFragment)
            .navController.currentDestination!!
        println("Destination: ${activity.resources.getResourceEntryName(destination.id)} (${destination.label})")
        val root = activity.window.decorView
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screenshot))
        File("target/start.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
