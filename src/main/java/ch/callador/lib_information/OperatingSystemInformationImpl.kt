/*
 * Describes the running operating system with a fixed platform name and the build's release
 * string. The private constructor leaves instance() as the only way to get an object.
 */
package ch.callador.lib_information

import android.os.Build
import ch.callador.core.generic.information.OperatingSystemInformation

class OperatingSystemInformationImpl private constructor() : OperatingSystemInformation {

    companion object {

        private const val PLATFORM_NAME = "Android"

        private var instance: OperatingSystemInformationImpl? = null

        /**
         * Lazily creates one shared instance.
         */
        fun instance(): OperatingSystemInformationImpl {
            if (instance == null) {
                instance = OperatingSystemInformationImpl()
            }
            // Non-null here because the check above has just filled the field.
            return instance!!
        }
    }

    override fun name(): String {
        return PLATFORM_NAME
    }

    /**
     * The user-visible release, for example "14".
     */
    override fun version(): String {
        return Build.VERSION.RELEASE
    }
}
