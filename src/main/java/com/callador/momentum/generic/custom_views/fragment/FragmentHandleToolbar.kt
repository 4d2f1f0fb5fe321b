/*
 * Drives the host activity's toolbar from a fragment. It rebuilds a left-side ActionMenuView that
 * it looks up by id in the activity, and it sets the support action bar's visibility, up button
 * and title from the fragment's arguments. onViewCreated builds the menu once and then creates the
 * two view models. Their LiveData observers rebuild the whole menu whenever the settings icon, or
 * the error icon's visibility or color, changes. The view models sit in nullable fields that the
 * menu code reads, so the first build runs before they exist and hides both items. onResume
 * applies the action bar settings and starts polling, and onPause stops it.
 */
package com.callador.momentum.generic.custom_views.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ActionMenuView

import com.callador.momentum.R
import com.callador.momentum.analytics.AnalyticsBaseFragment
import com.callador.momentum.generic.extensions.changeColor
import com.callador.momentum.legacy.activity.main.toolbar.view_model.MainToolbarViewModel
import com.callador.momentum.service_locator.ServiceLocatorProduction
import com.callador.momentum.settings.SettingsActivityContainer
import com.callador.momentum.settings.sub_menu.geolocation.SettingsGeolocationActivityContainer
import com.callador.momentum.settings.sub_menu.geolocation.error_banner.view_model.icon.SettingsGeolocationIconErrorViewModel

abstract class FragmentHandleToolbar: AnalyticsBaseFragment() {


    /**
     * Null until initToolbarViewModel runs; while it is null the settings item stays hidden.
     */
    private var mainToolbarViewModel: MainToolbarViewModel? = null
    private var settingsGeolocationIconErrorViewModel: SettingsGeolocationIconErrorViewModel? = null

    /**
     * Override this to load the correct toolbar title depending on context
     */
    abstract fun getToolbarTitle(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureToolbarLeftMenu()
        initToolbarViewModel()
        initGeolocationIconErrorViewModel()
    }

    override fun onResume() {
        super.onResume()
        configureActionBar()

        // Polling runs only between resume and pause, matched by stopPolling in onPause.
        settingsGeolocationIconErrorViewModel?.startPolling()
    }

    override fun onPause() {
        super.onPause()

        settingsGeolocationIconErrorViewModel?.stopPolling()
    }

    /**
     * Does nothing if the activity has no view with id leftMenu. Clearing first is needed because
     * each observer callback inflates again, and inflating into a filled menu would add duplicate
     * items.
     */
    private fun configureToolbarLeftMenu() {

        // Update left menu and create listeners
        getActionBarLeftMenu()?.let { leftMenu ->

            val menu = leftMenu.menu

            // Clear menu before refresh it
            menu.clear()
            val inflater = requireActivity().menuInflater

            configureLeftMenu(inflater, menu)
            configureLeftMenuActions(leftMenu)
        }
    }

    private fun configureLeftMenu(inflater: MenuInflater, menu: Menu) {

        inflater.inflate(R.menu.menu_left_toolbar, menu)

        // Configure settings icon
        if (!isBackEnabled() && mainToolbarViewModel != null) {

            // Settings shows only when back navigation is off and the toolbar view model exists;
            // for example, with isBackEnabled true the item is hidden whatever the icon is.
            menu.findItem(R.id.item_settings).icon = mainToolbarViewModel!!.settingsIcon
            menu.findItem(R.id.item_settings).isVisible = true

        } else {
            menu.findItem(R.id.item_settings).isVisible = false
        }

        updateGeolocationErrorIcon(menu)
    }

    private fun updateGeolocationErrorIcon(menu: Menu) {

        // The item and its icon may both be missing; with no view model the icon is tinted black
        // and the item is hidden.
        menu.findItem(R.id.item_geolocation_errors)?.let { menuItem ->

            // Update color
            menuItem.icon?.let { icon ->
                val color = settingsGeolocationIconErrorViewModel?.color?.value ?: Color.BLACK
                icon.changeColor(color)
            }

            // Update visibility
            val isVisible = settingsGeolocationIconErrorViewModel?.isVisible()?.value ?: false
            menuItem.isVisible = isVisible
        }

    }

    private fun configureLeftMenuActions(leftMenu: ActionMenuView) {

        // Each rebuild replaces the earlier listener; returning false for other ids leaves the
        // click unhandled.
        leftMenu.setOnMenuItemClickListener {

            when(it.itemId) {

                R.id.item_settings -> {
                    SettingsActivityContainer.start(requireContext())
                    return@setOnMenuItemClickListener true
                }

                R.id.item_geolocation_errors -> {
                    SettingsGeolocationActivityContainer.start(requireContext())

                    return@setOnMenuItemClickListener true
                }
                else -> {
                    return@setOnMenuItemClickListener false
                }
            }

        }


    }


    private fun initToolbarViewModel() {

        // The result is handled as nullable; a null leaves the field null and the settings item
        // hidden.
        val toolbarViewModel = MainToolbarViewModel.getOrCreateFrom(requireActivity(), ServiceLocatorProduction)
        mainToolbarViewModel = toolbarViewModel

        toolbarViewModel?.settingsIconLiveData?.observe(viewLifecycleOwner, {
            configureToolbarLeftMenu()
        })
    }

    private fun initGeolocationIconErrorViewModel() {

        // Both observers rebuild the full menu rather than only the error item, so any change also
        // refreshes the settings icon.
        settingsGeolocationIconErrorViewModel = SettingsGeolocationIconErrorViewModel.create(this, ServiceLocatorProduction)
        settingsGeolocationIconErrorViewModel?.isVisible()?.observe(viewLifecycleOwner, {
            configureToolbarLeftMenu()
        })

        settingsGeolocationIconErrorViewModel?.color?.observe(viewLifecycleOwner,{
            configureToolbarLeftMenu()
        })

    }

    /// - Action bar

    private fun configureActionBar() {
        // Runs on every resume, so this fragment's arguments are applied again to the
        // activity-wide action bar.
        setActionBarVisibility()
        setBackButtonVisibility()
        setTitle()
    }

    private fun setActionBarVisibility() {

        if (isToolbarHidden()) {
            getActionBar()?.hide()
        }
        else {
            getActionBar()?.show()
        }
    }

    private fun setBackButtonVisibility() {

        getActionBar()?.setHomeButtonEnabled(isBackEnabled())

        getActionBar()?.setDisplayHomeAsUpEnabled(isBackEnabled())
    }

    @SuppressLint("RtlHardcoded")
    private fun setTitle() {

        // Title
        getActionBar()?.title = ""
        // The action bar's own title is blanked and the text goes into the separate
        // toolbarTextView; with back enabled it is start-aligned, otherwise centered.
        getActionBarTextView()?.text = getToolbarTitle()

        // Adjust position depending on back button
        if (isBackEnabled()) {

            getActionBarTextView()?.let {
                it.gravity = Gravity.START
            }
        }
        else {

            getActionBarTextView()?.let {
                it.gravity = Gravity.CENTER
            }
        }
    }

    /// - Utils

    /// Returns the support action bar of the activity, if any
    private fun getActionBar(): ActionBar?  {
        // The cast throws if the host is not an AppCompatActivity.
        return (requireActivity() as AppCompatActivity).supportActionBar
    }

    private fun getActionBarTextView(): TextView? {
        return requireActivity().findViewById<TextView?>(R.id.toolbarTextView)
    }

    private fun getActionBarLeftMenu(): ActionMenuView? {
        return requireActivity().findViewById<ActionMenuView?>(R.id.leftMenu)
    }

    /**
     * False when there are no arguments or the key is absent.
     */
    private fun isToolbarHidden(): Boolean {
        return arguments != null
                && requireArguments().getBoolean(IS_TOOLBAR_HIDDEN_KEY, false)
    }

    /**
     * Also read by subclasses; false when the arguments are missing or lack the key.
     */
    protected fun isBackEnabled(): Boolean {
        return arguments != null
                && requireArguments().getBoolean(IS_BACK_ENABLED_KEY, false)
    }

    /**
     * Keys read from the fragment arguments; IS_BACK_ENABLED_KEY is visible to subclasses, while
     * the hidden-toolbar key is private.
     */
    companion object {

        /**
         * Arguments key used to define if we want to disable back navigation from the toolbar
         */
        protected const val IS_BACK_ENABLED_KEY = "isBackEnabled"

        /**
         * Arguments key used to hide the toolbar
         */
        private const val IS_TOOLBAR_HIDDEN_KEY = "isToolbarHidden"

    }

}
