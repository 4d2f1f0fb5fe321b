/*
 * Shows the FAQ page inside the shared WebViewFragment, with a credential-carrying client and a
 * URL that PolUtils derives from the current login data.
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

class HomeFragInfoFaq : WebViewFragment() {

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.HOME_INFO_FAQ

    override fun getToolbarTitle(): String = getString(R.string.uiHomeInfo_button_faq)

    /**
     * The context check guards requireView, which would otherwise throw after the fragment
     * detaches.
     */
    override fun getWebView(): WebView? = if (context == null) null else requireView().findViewById(R.id.webView)

    /**
     * requireContext throws if called while detached, so this must only be asked for while
     * attached.
     */
    override fun getCustomWebViewClient(): WebViewClient = MomentumWebViewClientWithCredentials(WeakReference(requireContext()))

    /**
     * Without a context this falls back to an empty string, and PolUtils is not consulted.
     */
    override fun getUrl(): String = context?.let {
        PolUtils.getFaqUrl(it, PolUtils.getLoginData(it))
    } ?: kotlin.run { "" }
}
