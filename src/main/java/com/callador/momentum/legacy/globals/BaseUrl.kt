package com.callador.momentum.legacy.globals

import android.content.Context
import com.callador.momentum.R

/**
 * Where the customer server lives.
 */
object BaseUrl {

    /** The preferences and key under which a shared-customer selection stores its host. */
    private const val SHARED_CUSTOMER_PREFERENCES = "shared_customer_host_selection_shared_preferences"
    private const val KEY_HOST = "host"

    /**
     * The host picked among the shared customers, when one is stored; otherwise the build's own
     * host, R.string.cms_host (e.g. "127.0.0.1:8443").
     */
    @JvmStatic
    fun getCustomerHostFromSharedPreferences(context: Context): String =
        context.getSharedPreferences(SHARED_CUSTOMER_PREFERENCES, Context.MODE_PRIVATE)
            .getString(KEY_HOST, null)?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.cms_host)
}
