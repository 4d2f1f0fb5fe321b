/*
 * Shows a two-tab pager. The root view comes from view binding. Once the view exists, the pager
 * gets an adapter built from the context, the back-enabled flag read from this fragment's
 * arguments, and the child fragment manager. The tab strip is then linked to that pager.
 */
package com.callador.momentum.legacy.frag.dae

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentDaeContainerBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.enums.ArgumentsKeys
import com.callador.momentum.generic.extensions.getBooleanFromArguments

class DaeFragmentContainer : FragmentHandleToolbar() {

    private lateinit var binding: FragmentDaeContainerBinding

    override fun getToolbarTitle(): String {
        return getString(R.string.uiHomeDaeList_text_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attaching lets the fragment system add the returned root to the
        // container itself.
        binding = FragmentDaeContainerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        binding.viewPager.adapter = DaeFragmentContainerAdapter(
            requireContext(),
            getBooleanFromArguments(ArgumentsKeys.IS_BACK_ENABLED),
            childFragmentManager
        )
        // Tabs are built from the adapter's page titles, so the adapter has to be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * No screen view type is reported for this container.
     */
    override fun getAnalyticsViewType(): ScreenViewType? {
        return null
    }
}
