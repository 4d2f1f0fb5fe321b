/*
 * Supplies the app's package name as its id and its version name through AppVersion. Both come
 * from a single shared instance that is created lazily.
 */
package ch.callador.lib_information

import android.content.Context
import ch.callador.core.generic.information.ApplicationInformation
import ch.callador.core.generic.util.AppVersion

class ApplicationInformationImpl private constructor(private val context: Context) : ApplicationInformation {

    companion object {

        private var instance: ApplicationInformationImpl? = null

        /**
         * The first call creates the instance and keeps its context. Later calls return the same
         * object and ignore their context argument.
         */
        fun instance(context: Context): ApplicationInformationImpl {
            if (instance == null) {
                instance = ApplicationInformationImpl(context)
            }
            return instance!!
        }
    }

    override fun id(): String {
        return context.packageName
    }

    override fun version(): String {
        return AppVersion.getVersionName(context)
    }
}
