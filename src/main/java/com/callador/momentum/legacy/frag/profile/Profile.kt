/*
 * Shows the user's profile page in a web view and turns requests from the page into app
 * navigation. The ProfileWebViewClient receives this fragment as its ProfileActions callback, and
 * openEngagementProfile hands the request to a ProfileRouter built on the fragment's
 * NavController. The page address is built by PolUtils from the stored login data.
 */
package com.callador.momentum.legacy.frag.profile

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.findNavController

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.WebViewFragment
import com.callador.momentum.legacy.frag.profile.router.ProfileRouter
import com.callador.momentum.legacy.utils.PolUtils

class Profile : WebViewFragment(), ProfileWebViewClient.ProfileActions {

    /**
     * Assigned only in onViewCreated, so calling openEngagementProfile before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var profileRouter: ProfileRouter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        profileRouter = ProfileRouter(navController)
    }

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.PROFILE
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.uiHome_button_profile)
    }

    override fun getWebView(): WebView? {
        if (context == null) {
            return null
        }

        return requireView().findViewById(R.id.webView)
    }

    override fun getCustomWebViewClient(): WebViewClient {
        // Passing this fragment lets the client call openEngagementProfile when the page asks for
        // it.
        return ProfileWebViewClient(this)
    }

    override fun getUrl(): String {
        if (context == null) {
            return ""
        }
        // Login data is read again on each call, so the address follows the current login.
        val loginData = PolUtils.getLoginData(context)
        return PolUtils.getProfileUrl(context, loginData)
    }

    override fun openEngagementProfile() {
        profileRouter.navigateToGroupAndAreas()
    }
}
