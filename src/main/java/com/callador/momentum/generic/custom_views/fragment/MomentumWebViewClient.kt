package com.callador.momentum.generic.custom_views.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ch.callador.core.globals.configuration.Configuration

/**
 * Keeps the pages of the app's host inside the web view; links to other sites, mail, phone and
 * other apps open outside.
 */
open class MomentumWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val isWeb = uri.scheme == "http" || uri.scheme == "https"
        if (isWeb && uri.authority == Configuration.CMS_HOST) {
            return false
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Nothing handles it: the link stays in the web view.
            return !isWeb
        }
        return true
    }
}
