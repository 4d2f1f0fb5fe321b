package com.callador.momentum.generic.custom_views.fragment

import android.content.Context
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import com.callador.momentum.service_locator.ServiceLocatorProduction
import java.lang.ref.WeakReference

/**
 * A [MomentumWebViewClient] that answers the server's login prompt (HTTP authentication) with the
 * stored credentials of the user; without them the prompt is cancelled.
 */
class MomentumWebViewClientWithCredentials(private val context: WeakReference<Context>) : MomentumWebViewClient() {

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        val repository = context.get()?.let { ServiceLocatorProduction.getAuthorizationRepository(it) }
        val email = repository?.getEmail()
        val password = repository?.getPassword()
        if (email != null && password != null) {
            handler.proceed(email, password)
        } else {
            handler.cancel()
        }
    }
}
