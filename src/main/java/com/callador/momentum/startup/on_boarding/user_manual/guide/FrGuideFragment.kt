package com.callador.momentum.startup.on_boarding.user_manual.guide

import android.webkit.WebView
import android.webkit.WebViewClient
import com.callador.momentum.R
import com.callador.momentum.analytics.ScreenViewType
import com.callador.momentum.generic.custom_views.fragment.MomentumWebViewClient
import com.callador.momentum.generic.custom_views.fragment.WebViewFragment
import com.callador.momentum.legacy.globals.GlobalsURL

/**
 * The first responder guide (a page of the customer's site). Like the other CMS pages it
 * reloads when the login state changes, and a PDF it links is downloaded.
 */
class FrGuideFragment : WebViewFragment() {

    override fun getAnalyticsViewType(): ScreenViewType? = null

    override fun getToolbarTitle(): String = getString(R.string.tab_fr_guide_title)

    override fun getWebView(): WebView? = view?.findViewById(R.id.webView)

    override fun getCustomWebViewClient(): WebViewClient = MomentumWebViewClient()

    override fun getUrl(): String = GlobalsURL.getCmsHost(context, CMS_FR_GUIDE)

    companion object {
        private const val CMS_FR_GUIDE = "cms/first-responder-guide"
    }
}
