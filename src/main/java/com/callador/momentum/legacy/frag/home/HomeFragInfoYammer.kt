/*
 * Shows Yammer inside the shared WebViewFragment, using the plain MomentumWebViewClient rather
 * than the credential-carrying client the sibling screens use, and a URL looked up from the CMS
 * host settings.
 */
package com.callador.momentum.legacy.frag.home

import android.webkit.WebView
import android.webkit.WebViewClient
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.MomentumWebViewClient
import com.callador.momentum.generic.custom_views.fragment.WebViewFragment
import com.callador.momentum.legacy.globals.GlobalsURL

class HomeFragInfoYammer : WebViewFragment() {

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.HOME_INFO_YAMMER

    override fun getToolbarTitle(): String = getString(R.string.uiHomeInfo_button_yammer)

    /**
     * Returns null once detached, so requireView is never reached without a context.
     */
    override fun getWebView(): WebView? = if (context == null) null else requireView().findViewById(R.id.webView)

    /**
     * No context is passed in, so this client can be created while the fragment is detached.
     */
    override fun getCustomWebViewClient(): WebViewClient = MomentumWebViewClient()

    /**
     * The context only serves as a guard here; the lookup itself goes through activity and ignores
     * the context it receives.
     */
    override fun getUrl(): String = context?.let {
        GlobalsURL.getCmsHost(activity, GlobalsURL.CMS_YAMMER)
    } ?: kotlin.run { "" }
}
