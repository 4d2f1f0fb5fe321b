package com.callador.momentum.legacy.frag.profile

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.callador.momentum.generic.custom_views.fragment.MomentumWebViewClient

/**
 * The profile page's client: its engagement profile link (a page path ending in
 * [ENGAGEMENT_PROFILE_PATH]) opens the app's own groups and areas screen instead of a web page.
 */
class ProfileWebViewClient(private val profileActions: ProfileActions) : MomentumWebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (request.url.path?.endsWith(ENGAGEMENT_PROFILE_PATH) == true) {
            profileActions.openEngagementProfile()
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    interface ProfileActions {
        fun openEngagementProfile()
    }

    companion object {
        const val ENGAGEMENT_PROFILE_PATH = "engagement-profile"
    }
}
