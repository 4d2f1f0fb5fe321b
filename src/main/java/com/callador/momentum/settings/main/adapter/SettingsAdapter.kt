/*
 * Builds the settings screen's rows once, in the constructor, from the login state and feature
 * flags, and keeps them fixed for the adapter's whole life. Each row is either a switch that
 * reports its new state or a plain row that opens a page, and the row's type decides which
 * Callback method a tap reaches. Changing a flag means building a new adapter, because nothing
 * here rebuilds the list.
 */
package com.callador.momentum.settings.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callador.momentum.R
import com.callador.momentum.databinding.ItemSettingsBinding
import com.callador.momentum.settings.main.display_model.SettingDisplayModel
import com.callador.momentum.settings.main.enums.SettingType

/**
 * The settings rows, chosen once from the flags given at construction: switches for picket,
 * engagement management and escalation, then the sub menus, the legal pages, credits and logout.
 */
class SettingsAdapter(
    context: Context,
    isUserLogged: Boolean,
    isPicket: Boolean,
    userHasEngagementManagementActive: Boolean,
    isGroupsAndAreasEnabled: Boolean,
    isTimeFrameEnabled: Boolean,
    isEngagementManagementModuleEnabled: Boolean,
    isNotificationEscalationEnabled: Boolean,
    userHasEscalationActive: Boolean,
    private val callback: Callback
) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    /**
     * Implemented by the screen that hosts the list. The open methods are reached by tapping plain
     * rows, and the three StatusChanged methods are reached by toggling switch rows.
     */
    interface Callback {
        fun openGroupAndAreas()
        fun openTimeFrame()
        fun openNotificationsSettings()
        fun openGeolocationSettings()
        fun openTerms()
        fun openPrivacy()
        fun openCredits()
        fun logout()
        fun picketStatusChanged(value: Boolean)
        fun engagementManagementStatusChanged(value: Boolean)
        fun escalationStatusChanged(value: Boolean)
    }

    /**
     * Set only in init and never changed, so getItemCount and positions stay stable.
     */
    private val items: List<SettingDisplayModel>

    init {
        // A row with a status is a switch (editable, not selectable), and a row without one is a
        // link (selectable). Title resources are turned into text here, once.
        fun row(type: SettingType, title: Int, status: Boolean? = null) = SettingDisplayModel(
            type, null, context.getString(title), null, status,
            selectable = status == null, editable = status != null
        )
        // Group, area and time-frame pages only make sense while engagement management is active.
        val engagementManagement = isUserLogged && isEngagementManagementModuleEnabled && userHasEngagementManagementActive
        // takeIf gives null when its condition fails, and listOfNotNull drops those rows while
        // keeping the order. When logged out, only 5 rows remain: notifications, geolocation,
        // terms, privacy and credits. When logged in with every flag true, there are 11. When
        // logged in with the module enabled but the user's engagement management off, the switch
        // shows unchecked, and groups and time frames are hidden.
        items = listOfNotNull(
            row(SettingType.PICKET, R.string.option_picket, isPicket).takeIf { isUserLogged },
            row(SettingType.ENGAGEMENT_MANAGEMENT_ACTIVATION, R.string.option_engagement_management, userHasEngagementManagementActive)
                .takeIf { isUserLogged && isEngagementManagementModuleEnabled },
            row(SettingType.ESCALATION, R.string.option_escalation, userHasEscalationActive)
                .takeIf { isUserLogged && isNotificationEscalationEnabled },
            row(SettingType.GROUP_AND_AREAS, R.string.option_group_and_areas).takeIf { engagementManagement && isGroupsAndAreasEnabled },
            row(SettingType.TIMEFRAME, R.string.option_timeframes).takeIf { engagementManagement && isTimeFrameEnabled },
            row(SettingType.NOTIFICATIONS, R.string.option_notifications),
            row(SettingType.GEOLOCATION, R.string.option_geolocation),
            row(SettingType.TERMS, R.string.option_terms),
            row(SettingType.PRIVACY, R.string.option_privacy),
            row(SettingType.CREDITS, R.string.option_credits),
            row(SettingType.LOGOUT, R.string.option_logout).takeIf { isUserLogged }
        )
    }

    /**
     * Equal to the number of rows that survived the flag checks in init.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ItemSettingsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Called again for each recycled holder, so both listeners are replaced each time and
         * never point to an earlier row.
         */
        fun bind(setting: SettingDisplayModel) {
            binding.setSetting(setting)
            // Applying the binding right away makes a recycled switch show this row's status at
            // once. The switch uses a click listener, so only a user tap reports a change, and the
            // binding setting isChecked does not.
            binding.executePendingBindings()
            // A switch row reports its new state; any other row opens its page.
            binding.switchStatus.setOnClickListener { onSwitched(setting.type, binding.switchStatus.isChecked) }
            // Switch rows are not selectable, so tapping the row body outside the switch does
            // nothing for them.
            itemView.setOnClickListener { if (setting.selectable) onSelected(setting.type) }
        }
    }

    /**
     * Only the three switch types map to a callback. A switch click from any other type is
     * ignored.
     */
    private fun onSwitched(type: SettingType, value: Boolean) = when (type) {
        SettingType.PICKET -> callback.picketStatusChanged(value)
        SettingType.ENGAGEMENT_MANAGEMENT_ACTIVATION -> callback.engagementManagementStatusChanged(value)
        SettingType.ESCALATION -> callback.escalationStatusChanged(value)
        else -> Unit
    }

    /**
     * Tapping PICKET, ENGAGEMENT_MANAGEMENT_ACTIVATION or ESCALATION never gets here, because
     * those rows are not selectable. They fall to else anyway.
     */
    private fun onSelected(type: SettingType) = when (type) {
        SettingType.GROUP_AND_AREAS -> callback.openGroupAndAreas()
        SettingType.TIMEFRAME -> callback.openTimeFrame()
        SettingType.NOTIFICATIONS -> callback.openNotificationsSettings()
        SettingType.GEOLOCATION -> callback.openGeolocationSettings()
        SettingType.TERMS -> callback.openTerms()
        SettingType.PRIVACY -> callback.openPrivacy()
        SettingType.CREDITS -> callback.openCredits()
        SettingType.LOGOUT -> callback.logout()
        else -> Unit
    }
}
