/*
 * Shows the registration page in a web view screen, filling the same WebViewFragment hooks as the
 * recovery screen but with the register analytics type, title and the CMS_REGISTER address.
 */
package com.callador.momentum.legacy.frag.home.user

import android.webkit.WebView
import android.webkit.WebViewClient

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.MomentumWebViewClient
import com.callador.momentum.generic.custom_views.fragment.WebViewFragment
import com.callador.momentum.legacy.globals.GlobalsURL

class Register : WebViewFragment() {

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.HOME_REGISTER
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.uiHome_button_register)
    }

    override fun getWebView(): WebView? {
        // Returns null while detached; past this check requireView throws if no view exists.
        if (context == null) {
            return null
        }
        return requireView().findViewById(R.id.webView)
    }

    override fun getCustomWebViewClient(): WebViewClient {
        return MomentumWebViewClient()
    }

    override fun getUrl(): String {
        // While detached an empty string comes back instead of a CMS address.
        return if (context != null) GlobalsURL.getCmsHost(context, GlobalsURL.CMS_REGISTER) else ""
    }
}
