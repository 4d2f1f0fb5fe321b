/*
 * Shows the documents page inside the shared WebViewFragment, supplying its toolbar title,
 * analytics type, the layout's web view, a client that carries credentials, and a URL that
 * PolUtils builds from the stored login data.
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

/**
 * Show documents fragment
 *
 */
class HomeFragInfoDocuments : WebViewFragment() {

    override fun getToolbarTitle(): String = getString(R.string.tab_documents_title)

    override fun getAnalyticsViewType(): ScreenViewType = ScreenViewType.HOME_INFO_DOCUMENTS

    /**
     * Returns null while detached; once attached, requireView throws if the view has not yet been
     * created.
     */
    override fun getWebView(): WebView? = if (context == null) null else requireView().findViewById(R.id.webView)

    /**
     * The context is held through a WeakReference, so the client does not keep the fragment's
     * context alive.
     */
    override fun getCustomWebViewClient(): WebViewClient = MomentumWebViewClientWithCredentials(WeakReference(requireContext()))

    /**
     * Login data is read again on each call; with no context an empty string is returned instead
     * of calling PolUtils.
     */
    override fun getUrl(): String = context?.let {
        PolUtils.getDocumentsUrl(it, PolUtils.getLoginData(it))
    } ?: kotlin.run { "" }
}
