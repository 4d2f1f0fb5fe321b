package com.callador.momentum.intervention.detail.container

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.callador.momentum.intervention.detail.additional_info.InterventionDetailAdditionalInfoFragment
import com.callador.momentum.intervention.detail.container.enums.InterventionDetailTabType
import com.callador.momentum.intervention.detail.mission_information.InterventionDetailMissionInformationFragment

/**
 * One page per active tab of the intervention; updateTabs replaces the pages when the tabs change.
 */
class InterventionDetailTabAdapter(
    private val context: Context,
    private val interventionId: Int,
    private var tabs: List<InterventionDetailTabType>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        InterventionDetailTabType.MISSION_INFORMATION -> InterventionDetailMissionInformationFragment.newInstance(interventionId)
        InterventionDetailTabType.ADDITIONAL_INFO -> InterventionDetailAdditionalInfoFragment.newInstance(interventionId)
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].titleResId)

    /**
     * Pages are rebuilt only when the list of tabs changed, so polling does not recreate them.
     */
    fun updateTabs(tabs: List<InterventionDetailTabType>) {
        if (tabs == this.tabs) return
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
