package com.caltara.utilities.base.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

/**
 * Sets the binding's root as the content view before onCreated runs, and pads the root by the
 * status bar (top) and navigation bar (bottom) insets while each is switched on.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {

    protected lateinit var binding: VB

    private var includeTopPadding = true
    private var includeBottomPadding = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(
                view.paddingLeft,
                if (includeTopPadding) statusBar.top else 0,
                view.paddingRight,
                if (includeBottomPadding) navigationBar.bottom else 0
            )
            insets
        }
        onCreated()
    }

    /**
     * Runs after the content view is set.
     */
    abstract fun onCreated()

    fun setIncludeTopPadding(include: Boolean) {
        includeTopPadding = include
        ViewCompat.requestApplyInsets(binding.root)
    }

    fun setIncludeBottomPadding(include: Boolean) {
        includeBottomPadding = include
        ViewCompat.requestApplyInsets(binding.root)
    }
}
