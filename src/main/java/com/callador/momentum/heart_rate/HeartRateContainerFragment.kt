/*
 * Hosts the rate tab: inflates a layout with two containers, places a pro and a basic heart rate
 * fragment in them, and installs an empty menu once the view exists. Toolbar title and analytics
 * screen type are supplied through overrides.
 */
package com.callador.momentum.heart_rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentHeartRateContainerBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.addFragment
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.heart_rate.basic.BasicHeartRateFragment
import com.callador.momentum.heart_rate.pro.ProHeartRateFragment

class HeartRateContainerFragment : FragmentHandleToolbar() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHeartRateContainerBinding

    override fun getToolbarTitle(): String = getString(R.string.tab_rate_title)

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.RATE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the returned root to the fragment system.
        binding = FragmentHeartRateContainerBinding.inflate(inflater, container, false)
        // Both children are added on each view creation, pro first, into container ids from the
        // layout just inflated.
        addFragment(
            containerId = R.id.containerProHeartRate,
            fragment = ProHeartRateFragment.newInstance()
        )
        addFragment(R.id.containerBasicHeartRate, BasicHeartRateFragment.newInstance())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty menu; no item selection is handled here
        addMenuProvider(R.menu.menu_empty) { false }
    }

}
