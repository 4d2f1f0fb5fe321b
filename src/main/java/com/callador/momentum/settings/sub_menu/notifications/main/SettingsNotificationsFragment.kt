/*
 * Runs the notification settings screen: it inflates a data-bound layout, attaches a view model
 * from the production service locator, and wires the permission and test-push buttons, the DND and
 * mute controls, an alarm-volume seek bar and the tone rows to view-model calls or router
 * navigation. onCreateView must build the binding, router and view model before the listeners are
 * attached, because the listeners read all three. On each resume the view model rechecks
 * notification permission and DND override status, so changes made in system screens show when the
 * user returns.
 */
package com.callador.momentum.settings.sub_menu.notifications.main

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import ch.callador.core.settings.notifications.tones.enums.NotificationToneType

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentSettingsNotificationsBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.sub_menu.notifications.main.view_model.SettingsNotificationsViewModel
import com.callador.momentum.settings.sub_menu.notifications.router.SettingsNotificationsRouter

class SettingsNotificationsFragment : FragmentHandleToolbar() {

    private lateinit var binding: FragmentSettingsNotificationsBinding
    private lateinit var settingsNotificationsRouter: SettingsNotificationsRouter

    override fun getToolbarTitle(): String = getString(R.string.option_notifications)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsNotificationsBinding.inflate(inflater, container, false).apply {
            // Giving the binding the view's lifecycle owner lets bound observable data refresh
            // only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
        }
        // The router wraps this fragment's NavController, and every tone row navigates through it.
        settingsNotificationsRouter = SettingsNotificationsRouter(findNavController())

        // The view model must be set before the listeners are initialised, because initDndVolume
        // reads dndVolume with a non-null assertion.
        initViewModel()
        initButtonsListeners()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both checks repeat on every resume, because the DND button leaves the app for a system
        // screen where access can change; the safe calls skip them if no view model is bound.
        binding.viewModel?.checkNotificationPermissionsStatus()
        binding.viewModel?.checkDndOverrideStatus(requireContext())
    }

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.SETTINGS_NOTIFICATION
    }

    private fun initViewModel() {
        binding.viewModel = SettingsNotificationsViewModel.create(
            viewModelStoreOwner = this,
            serviceLocator = ServiceLocatorProduction
        )
    }

    private fun initButtonsListeners() {
        initNotificationsPermissionButton()
        initTestPushButton()
        initDndButton()
        initMuteButton()
        initDndVolume()
        initTonesButtons()
    }

    private fun initNotificationsPermissionButton() {
        binding.btnNotificationsPermission.setOnClickListener {
            binding.viewModel?.requestToGrantNotificationPermissions(requireActivity())
        }
    }

    private fun initTestPushButton() {
        // A boolean resource decides whether the test-push button exists here; when it is false,
        // the button is hidden and gets no listener.
        val isVisible = resources.getBoolean(R.bool.is_push_test_visible_in_info)
        if (isVisible) {
            binding.btnTestPush.isVisible = true
            binding.btnTestPush.setOnClickListener {
                binding.viewModel?.sendPushTestButtonPressed(requireContext())
            }
        } else {
            binding.btnTestPush.isVisible = false
        }
    }

    private fun initDndButton() {
        binding.btnDndSettings.setOnClickListener {
            openDndSettings()
        }
    }

    private fun initMuteButton() {
        binding.btnMuteSettings.setOnClickListener {
            // The switch is not toggled here; the requested value is the negation of its current
            // checked state, so an unchecked switch sends setBypassMute(true).
            binding.viewModel?.setBypassMute(!binding.switchMuteStatus.isChecked)
        }
    }

    private fun initDndVolume() {
        // The max is set before the progress, so the stored volume is clamped to the alarm stream
        // range rather than the default range of 100; with a max of 7 and a stored volume of 10,
        // the bar shows 7.
        binding.seekBarVolume.max = getAlarmMaxVolume()
        binding.seekBarVolume.progress = binding.viewModel!!.dndVolume
        // The listener is attached after the initial progress is set, so that assignment does not
        // echo back into setDndVolume.
        binding.seekBarVolume.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so programmatic progress changes are saved just as drags
                // are.
                binding.viewModel?.setDndVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                /* no need to implement this method */
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                /* no need to implement this method */
            }
        })
    }

    private fun getAlarmMaxVolume(): Int {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The top index of the alarm stream depends on the device and sets the seek bar's upper
        // bound.
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
    }

    private fun openDndSettings() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
        startActivity(intent)
    }

    // region TONES NAVIGATION
    private fun initTonesButtons() {
        // Each tone row passes its title text, read at click time, as the tone label, together
        // with a fixed NotificationToneType; the five blocks differ only in the row binding and
        // the enum value.
        with(binding.layoutInterventionCreate.button) {
            setOnClickListener {
                settingsNotificationsRouter.navigateToTones(
                    tone = binding.layoutInterventionCreate.title.text.toString(),
                    toneType = NotificationToneType.INTERVENTION_CREATE
                )
            }
        }

        with(binding.layoutInterventionUpdate.button) {
            setOnClickListener {
                settingsNotificationsRouter.navigateToTones(
                    tone = binding.layoutInterventionUpdate.title.text.toString(),
                    toneType = NotificationToneType.INTERVENTION_UPDATE
                )
            }
        }

        with(binding.layoutInterventionCanceled.button) {
            setOnClickListener {
                settingsNotificationsRouter.navigateToTones(
                    tone = binding.layoutInterventionCanceled.title.text.toString(),
                    toneType = NotificationToneType.INTERVENTION_CANCEL
                )
            }
        }

        with(binding.layoutNews.button) {
            setOnClickListener {
                settingsNotificationsRouter.navigateToTones(
                    tone = binding.layoutNews.title.text.toString(),
                    toneType = NotificationToneType.NEW_NEWS
                )
            }
        }

        with(binding.layoutDocument.button) {
            setOnClickListener {
                settingsNotificationsRouter.navigateToTones(
                    tone = binding.layoutDocument.title.text.toString(),
                    toneType = NotificationToneType.NEW_DOCUMENT
                )
            }
        }
    }
    // endregion
}
