/*
 * Shows the tone picker for the notification kind passed in its arguments, with the kind's label
 * as the toolbar title. The adapter starts from the view model's selected tone for that kind, and
 * each click goes back to the view model as a default or a specific choice. onPause is forwarded
 * to the view model.
 */
package com.callador.momentum.settings.sub_menu.notifications.tones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.callador.core.settings.notifications.tones.enums.NotificationToneType
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentSettingsNotificationsTonesBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.sub_menu.notifications.router.SettingsNotificationsRouter
import com.callador.momentum.settings.sub_menu.notifications.tones.adapter.SettingsNotificationsTonesAdapter
import com.callador.momentum.settings.sub_menu.notifications.tones.view_model.SettingsNotificationsTonesViewModel

/**
 * Tone picker of one notification kind: "Default" or one of the app's tones, previewed on click.
 */
class SettingsNotificationsTonesFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentSettingsNotificationsTonesBinding
    private lateinit var viewModel: SettingsNotificationsTonesViewModel

    /**
     * Read from the arguments on every access. The cast fails if TONE_TYPE is missing or is not a
     * NotificationToneType.
     */
    private val toneType: NotificationToneType
        get() = requireArguments().getSerializable(SettingsNotificationsRouter.TONE_TYPE) as NotificationToneType

    /**
     * A missing TONE argument gives an empty title instead of null.
     */
    override fun getToolbarTitle(): String = requireArguments().getString(SettingsNotificationsRouter.TONE).orEmpty()

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.SETTINGS_NOTIFICATION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsNotificationsTonesBinding.inflate(inflater, container, false)
        // Built with the production service locator and the application.
        viewModel = SettingsNotificationsTonesViewModel.create(this, ServiceLocatorProduction, requireActivity().application)

        // The selection is read once, when the view is created. The two lambdas pass the tone kind
        // along with the user's choice.
        binding.recyclerView.adapter = SettingsNotificationsTonesAdapter(requireContext(), viewModel.getSelectedTone(toneType)).apply {
            onDefaultClicked = { viewModel.defaultSoundSelected(toneType) }
            onToneClicked = { viewModel.soundSelected(toneType, it) }
        }
        return binding.root
    }

    /**
     * Called after the base class's onPause, so the view model is told each time the picker leaves
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }
}
