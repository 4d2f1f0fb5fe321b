/*
 * Shows the news page inside the shared WebViewFragment, with a credential-carrying client and a
 * URL that PolUtils builds from the stored login data.
 */
package com.callador.momentum.legacy.frag.home

import android.webkit.WebView
import android.webkit.WebViewClient
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.MomentumWebViewClientWithCredentials
import com.callador.momentum.generic.custom_views.fragment.WebViewFragment
import com.callador.momentum.legacy.utils.PolUtils
import java.lang.ref.WeakReference

class HomeFragInfoNews : WebViewFragment() {

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.HOME_INFO_NEWS

    override fun getToolbarTitle(): String = getString(R.string.uiHomeInfo_button_news)

    /**
     * Null while detached; requireView still throws if asked before the view is created.
     */
    override fun getWebView(): WebView? = if (context == null) null else requireView().findViewById(R.id.webView)

    /**
     * Holding the context weakly keeps the client from keeping the fragment's context alive.
     */
    override fun getCustomWebViewClient(): WebViewClient = MomentumWebViewClientWithCredentials(WeakReference(requireContext()))

    /**
     * Login data is fetched again on each call, so a URL requested after a new login uses that
     * login's data.
     */
    override fun getUrl(): String = context?.let {
        PolUtils.getNewsUrl(it, PolUtils.getLoginData(it))
    } ?: kotlin.run { "" }
}
