/*
 * Shows the home info screen, a panel of buttons that share the app's store link, open the company
 * website from the toolbar menu, move to the news, FAQ, documents and Yammer screens through
 * InfoRouter, and open the system Do Not Disturb access settings. onCreateView inflates the
 * binding, builds the router from the nav controller and only then wires the click listeners, so
 * both exist before any tap. The Do Not Disturb button is set up in onResume rather than with the
 * others, so its label is refreshed each time the screen returns to the foreground.
 */
package com.callador.momentum.legacy.frag.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragHomeInfoBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar
import com.callador.momentum.generic.extensions.addMenuProvider
import com.callador.momentum.legacy.frag.home.router.InfoRouter
import com.callador.momentum.legacy.type.TypeLoginData
import com.callador.momentum.legacy.utils.PolUtils

class HomeFragInfo : FragmentHandleToolbar() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragHomeInfoBinding
    private lateinit var loginData: TypeLoginData

    private lateinit var infoRouter: InfoRouter

    override fun getToolbarTitle(): String = getString(R.string.uiHomeInfo_text_title)

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.HOME_INFO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_home_info, container, false)

        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host, so this screen must be reached through the nav graph.
        infoRouter = InfoRouter(findNavController())

        loginData = PolUtils.getLoginData(activity)

        // Must run after the binding and router are assigned above, because the listeners read
        // both.
        configureButtons()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the website item is claimed by returning true; any other item id returns false and
        // is left for other handlers.
        addMenuProvider(R.menu.menu_info_fragment) { itemId: Int ->
            when (itemId) {
                R.id.item_website -> {
                    openWebSite()
                    true
                }

                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-run on every resume so the label follows a permission change the user made in system
        // settings and then returned from.
        configureDndButton()
    }

    /**
     * Configure Buttons
     */
    private fun configureButtons() {
        configureShareButton()
        configureNewsButton()
        configureFaqButton()
        configureDocumentsButton()
        configureYammerButton()
    }

    private fun openWebSite() {
        val url = resources.getString(R.string.COMPANY_SITE_URL)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Configure Share Button
     */
    private fun configureShareButton() {
        binding.btnShare.setOnClickListener {
            shareApp()
        }
    }

    private fun shareApp() {
        // When the fragment is detached there is no context, and nothing is shared.
        context?.let { context ->
            val shareText = "https://play.google.com/store/apps/details?id=${context.packageName}"
            // The text is the store listing link built from this app's package name, so a package
            // named com.example.app gives a link ending in id=com.example.app.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }
            // Wrapping the intent in a chooser shows the app picker with a localized title on
            // every share, even if the user has a default app.
            startActivity(Intent.createChooser(intent, resources.getString(R.string.dialogHomeInfo_shareTitle)))
        }
    }

    /**
     * Configure News Button
     */
    private fun configureNewsButton() {
        binding.btnNews.setOnClickListener {
            infoRouter.navigateToNews()
        }
    }

    /**
     * Configure FAQ Button
     */
    private fun configureFaqButton() {
        binding.btnFaq.setOnClickListener {
            infoRouter.navigateToFaq()
        }
    }

    private fun configureDocumentsButton() {
        binding.btnDocuments.setOnClickListener {
            infoRouter.navigateToDocuments()
        }
    }

    /**
     * Configure Yammer Button
     */
    private fun configureYammerButton() {
        binding.btnYammer.setOnClickListener {
            infoRouter.navigateToYammer()
        }
    }

    /**
     * Configure Dnd button
     */
    private fun configureDndButton() {
        // The listener is set again on each resume, replacing the previous one rather than adding
        // a second.
        binding.btnDnd.visibility = View.VISIBLE
        binding.btnDnd.setOnClickListener {
            startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }

        // Verify Dnd status
        val manager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // True only when the user has granted this app access to the notification policy, which is
        // what the settings screen opened above controls.
        val isPolicyAccessGranted = manager.isNotificationPolicyAccessGranted
        if (isPolicyAccessGranted)
            binding.btnDnd.setText(R.string.uiHomeInfo_button_dnd_active)
        else
            binding.btnDnd.setText(R.string.uiHomeInfo_button_dnd_not_active)
    }
}
