/*
 * Shows a static logo widget by inflating its layout, with no view model, no data and no click
 * handling.
 */
package com.callador.momentum.dashboard.widgets.app_logo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callador.momentum.databinding.FragmentDashboardWidgetAppLogoBinding

class AppLogoWidgetFragment : Fragment() {

    //region PROPERTIES

    private lateinit var binding: FragmentDashboardWidgetAppLogoBinding

    //endregion

    //region OVERRIDE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardWidgetAppLogoBinding.inflate(inflater, container, false)
        // Scopes the binding to the view lifecycle, as the other dashboard widgets do.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    //endregion
}
