/*
 * Shows an onboarding page that asks for the notification permission and decides from the user's
 * answer whether the page is done. newInstance stores the title, text, image names and last-page
 * flag as arguments. onCreateView inflates the layout, builds the permission helpers and calls
 * initView to fill the views from those arguments. The action button opens the permission popup,
 * and onRequestPermissionsResult then either completes the page or shows a warning through the
 * base class.
 */
package com.callador.momentum.startup.on_boarding.initial_setup.pages

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.callador.core.generic.permissions.notifications.NotificationsPermissions
import ch.callador.core.generic.permissions.notifications.NotificationsPermissionsRequest
import ch.callador.lib_device.notifications.permissions.NotificationsPermissionsImpl
import ch.callador.lib_device.notifications.permissions.NotificationsPermissionsRequestImpl
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentInitialNotificationsPageBinding
import com.callador.momentum.generic.extensions.setBackgroundDrawableFromName
import com.callador.momentum.generic.extensions.setImageDrawableFromName
import com.callador.momentum.startup.on_boarding.model.OnboardingCompletionCallback
import com.callador.momentum.startup.on_boarding.model.OnboardingSlideWithActionFragment
import com.google.android.material.button.MaterialButton

class InitialNotificationsPageFragment : OnboardingSlideWithActionFragment() {

    override var onboardingCallback: OnboardingCompletionCallback? = null

    private lateinit var notificationsPermissions: NotificationsPermissions
    private lateinit var notificationsPermissionsRequest: NotificationsPermissionsRequest

    private lateinit var binding: FragmentInitialNotificationsPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = FragmentInitialNotificationsPageBinding.inflate(inflater, container, false)

        // The helpers are built here rather than at construction, because requireContext() throws
        // until the fragment is attached, and it is attached by the time onCreateView runs.
        notificationsPermissions = NotificationsPermissionsImpl(requireContext())
        notificationsPermissionsRequest = NotificationsPermissionsRequestImpl()

        initView()

        return binding.root
    }

    /**
     * Every value comes from requireArguments(), so a fragment created without arguments fails
     * here. A null or empty image or background name skips its setter and leaves the layout's own
     * drawable in place.
     */
    private fun initView() {
        val topImageName = requireArguments().getString(TOP_IMAGE_KEY)
        if (!topImageName.isNullOrEmpty()) {
            binding.topImage.setImageDrawableFromName(topImageName)
        }

        val backgroundName = requireArguments().getString(BACKGROUND_KEY)
        if (!backgroundName.isNullOrEmpty()) {
            binding.background.setBackgroundDrawableFromName(backgroundName)
        }

        // A missing title or text key yields null, which the TextView shows as empty text.
        binding.textViewTitle.text = requireArguments().getString(TITLE_KEY)
        binding.textViewText.text = requireArguments().getString(TEXT_KEY)

        // The popup receives this fragment and the request code so that the user's answer can come
        // back to onRequestPermissionsResult below.
        binding.actionButton.setOnClickListener {
            notificationsPermissionsRequest.showPermissionsPopup(
                this,
                NOTIFICATIONS_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun getTitleTextView(): TextView = binding.textViewTitle

    override fun getDescriptionTextView(): TextView = binding.textViewText

    override fun getActionButton(): MaterialButton = binding.actionButton

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.ON_BOARDING_NOTIFICATIONS

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request delivers empty result arrays
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pageCompleted()
        } else {
            val title = getString(R.string.permission_notification_warning_title)
            val message = getString(R.string.permission_notification_warning_message)
            showWarningLayout(title, message)
        }
    }

    companion object {
        fun newInstance(
            title: String,
            text: String,
            topImageName: String?,
            background: String?,
            isLast: Boolean
        ): InitialNotificationsPageFragment {

            val fragment = InitialNotificationsPageFragment()
            fragment.arguments = getBundle(title, text, topImageName, background, isLast)
            return fragment
        }

        private const val NOTIFICATIONS_PERMISSION_REQUEST_CODE = 9076
    }
}
