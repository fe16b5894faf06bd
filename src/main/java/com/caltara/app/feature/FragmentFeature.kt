/*
 * Shows a fragment whose back button pops the fragmentFeature destination off the navigation stack
 * via popFrom, using the binding that BaseFragment inflates.
 */
package com.caltara.app.feature

import com.caltara.utilities.base.fragments.BaseFragment
import com.caltara.utilities.extensions.popFrom
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.FragmentFeatureBinding

class FragmentFeature : BaseFragment<FragmentFeatureBinding>(FragmentFeatureBinding::inflate) {

    override fun onViewCreated() {
        binding.mbBackFeature.setOnClickListener {
            popFrom(R.id.fragmentFeature)
        }
    }
}
