/*
 * Shows the settings screen and leaves it when its back button is tapped.
 */
package com.caltara.app.settings

import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.popFrom
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentSettingsBinding

class FragmentSettings : BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    override fun onViewCreated() {
        binding.mbBackSettings.setOnClickListener {
            // Passes this fragment's own destination id to popFrom.
            popFrom(R.id.fragmentSettings)
        }
    }

}
