/*
 * Shows an info screen with the app's version name and two buttons: one opens a web page whose
 * address comes from a string resource, and the other shares a Play Store link to this app through
 * the system share chooser. All setup runs inside onCreateView, which inflates the data binding,
 * fills the version label, wires both click listeners and only then returns the root view. The
 * binding is lateinit, so it may only be touched after onCreateView has run.
 */
package com.callador.momentum.app_info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.callador.core.generic.util.AppVersion
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.databinding.FragmentAppInfoBinding
import com.callador.momentum.generic.custom_views.fragment.FragmentHandleToolbar

class AppInfoFragment : FragmentHandleToolbar(){

    private lateinit var binding: FragmentAppInfoBinding

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.APP_INFO
    }

    // ---------------------------------
    // Toolbar
    // ---------------------------------

    override fun getToolbarTitle(): String {
        return getString(R.string.tab_info_title)
    }

    // ---------------------------------
    // Override Functions
    // ---------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppInfoBinding.inflate(inflater, container, false)
        // Binds to the view's lifecycle rather than the fragment's, so bound observers stop when
        // the view is destroyed even while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        initViews()

        return binding.root
    }

    private fun initViews() {
        setAppVersion()
        initButtons()
    }

    private fun setAppVersion() {
        // The text is the localized label, then ": ", then the version name read from the current
        // context.
        binding.lblAppVersion.text = getString(R.string.app_version_label) + ": " + AppVersion.getVersionName(requireContext())
    }

    private fun initButtons() {
        binding.btnShare.setOnClickListener { shareApp() }
        binding.btnWebsite.setOnClickListener { openWebSite() }
    }

    private fun openWebSite() {
        val url = resources.getString(R.string.COMPANY_SITE_URL)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun shareApp() {
        // The context is null when the fragment is detached; in that case the click does nothing.
        context?.let {
            // The link is built from the running package name, so each build with its own
            // application id shares its own store page.
            val strShareLink = "https://play.google.com/store/apps/details?id=" + it.packageName

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT,strShareLink)
            val strShareTitle = resources.getString(R.string.dialogHomeInfo_shareTitle)
            // Wrapping the intent in a chooser shows the app picker with this title on every
            // share.
            startActivity(Intent.createChooser(shareIntent, strShareTitle))
        }
    }
}
