/*
 * Hosts the emergency numbers screen as two child fragments: the list of numbers in
 * containerEmergencyNumbers and a location fragment in containerEmergencyNumbersLocation. The
 * children are added only on first creation, and the toolbar title comes from the tab_call_title
 * string. After the view exists, an empty menu is installed whose selection handler returns false,
 * so this fragment handles no menu item.
 */
package com.callador.momentum.emergency_numbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentEmergencyNumbersContainerBinding
import com.callador.momentum.emergency_numbers.list.EmergencyNumbersFragment
import com.callador.momentum.emergency_numbers.location.EmergencyNumbersLocationFragment
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.addFragment
import com.callador.momentum.generic.extensions.addMenuProvider

/**
 * The emergency numbers screen: the numbers to call, above the user's current position to read
 * out on the phone.
 */
class EmergencyNumbersContainerFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentEmergencyNumbersContainerBinding

    override fun getToolbarTitle(): String = getString(R.string.tab_call_title)

    /**
     * Returning null gives this container no screen type of its own for analytics.
     */
    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmergencyNumbersContainerBinding.inflate(inflater, container, false)
        // A restored state already holds both children.
        if (savedInstanceState == null) {
            // Each child goes into its own container view of the inflated layout, so the
            // containers must exist in the layout before these calls.
            addFragment(R.id.containerEmergencyNumbers, EmergencyNumbersFragment.newInstance())
            addFragment(R.id.containerEmergencyNumbersLocation, EmergencyNumbersLocationFragment.newInstance())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // menu_empty is installed so the toolbar shows no items from other screens here; the
        // lambda reports every selection as unhandled.
        addMenuProvider(R.menu.menu_empty) { false }
    }
}
