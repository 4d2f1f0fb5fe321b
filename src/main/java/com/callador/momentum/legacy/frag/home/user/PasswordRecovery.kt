/*
 * Shows the password recovery page in a web view screen by overriding the WebViewFragment hooks
 * for analytics type, toolbar title, web view lookup, client and URL, with the address built by
 * GlobalsURL from the CMS_RECOVER key.
 */
package com.callador.momentum.legacy.frag.home.user

import android.webkit.WebView
import android.webkit.WebViewClient

import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.MomentumWebViewClient
import com.callador.momentum.generic.custom_views.fragment.WebViewFragment
import com.callador.momentum.legacy.globals.GlobalsURL

class PasswordRecovery : WebViewFragment() {

    override fun getAnalyticsViewType(): ScreenViewType {
        return ScreenViewType.HOME_RECOVERY_PASSWORD
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.uiHome_button_pwdRecover)
    }

    override fun getWebView(): WebView? {
        // A null context means the fragment is detached, so null is returned; requireView can
        // still throw if the view has not been created yet or is already destroyed.
        if (context == null) {
            return null
        }
        return requireView().findViewById(R.id.webView)
    }

    override fun getCustomWebViewClient(): WebViewClient {
        return MomentumWebViewClient()
    }

    override fun getUrl(): String {
        return if (context != null) GlobalsURL.getCmsHost(context, GlobalsURL.CMS_RECOVER) else ""
    }
}
