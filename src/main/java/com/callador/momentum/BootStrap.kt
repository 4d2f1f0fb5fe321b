package com.callador.momentum

import android.app.Application
import ch.callador.core.globals.configuration.Configuration
import com.callador.momentum.legacy.globals.BaseUrl
import com.callador.momentum.legacy.globals.Globals
import com.callador.momentum.legacy.utils.PolUtils

/**
 * The application. At start it points the app's host setting at the customer server: the host
 * stored by a shared-customer selection, else the build's own host (R.string.cms_host). It also
 * loads the DAE list kept from an earlier download, which the configuration step replaces when the
 * server has a newer one. It gives WorkManager its configuration, which starts it on first use.
 */
class BootStrap : Application(), androidx.work.Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        application = this
        Configuration.CMS_HOST = BaseUrl.getCustomerHostFromSharedPreferences(this)
        Globals.getInstance().arPoi = PolUtils.getJsonDaeString(this)
    }

    override fun getWorkManagerConfiguration(): androidx.work.Configuration =
        androidx.work.Configuration.Builder().build()

    companion object {
        private lateinit var application: BootStrap

        /**
         * The running application; only valid once it was created (always, inside the app).
         */
        @JvmStatic
        fun instance(): BootStrap = application
    }
}
