package com.callador.momentum.legacy.globals

import android.content.Context
import ch.callador.core.globals.configuration.Configuration

/**
 * Addresses of the customer server's web pages (CMS), all on the app's host.
 */
object GlobalsURL {

    const val CMS_RECOVER = "cms/password-recovery"
    const val CMS_REGISTER = "cms/register"
    const val CMS_YAMMER = "cms/yammer"

    /**
     * "https://{host}/" followed by [page], e.g. getCmsHost(ctx, CMS_REGISTER).
     */
    @JvmStatic
    fun getCmsHost(context: Context?, page: String): String = "${getHostUrl()}$page"

    /** "https://{host}/" for the current Configuration.CMS_HOST. */
    @JvmStatic
    fun getHostUrl(): String = "https://${Configuration.CMS_HOST}/"
}
