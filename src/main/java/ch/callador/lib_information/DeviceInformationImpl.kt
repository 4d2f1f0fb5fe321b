/*
 * Describes the device: an app UUID from DosUtils, a display model name, the Build.DEVICE codename
 * and the default locale's language code. A single shared instance is created on first use.
 */
package ch.callador.lib_information

import android.content.Context
import android.os.Build
import ch.callador.core.generic.extensions.capitalized
import ch.callador.core.generic.information.DeviceInformation
import com.callador.dostools.utils.DosUtils
import java.util.Locale

class DeviceInformationImpl private constructor(private val context: Context) : DeviceInformation {

    companion object {

        private var instance: DeviceInformationImpl? = null

        /**
         * Only the context from the first call is kept.
         */
        fun instance(context: Context): DeviceInformationImpl {
            if (instance == null) {
                instance =
                    DeviceInformationImpl(context)
            }
            return instance!!
        }
    }


    override fun uuid(): String {
        return DosUtils.getAppUUID(context)
    }

    override fun model(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        // Avoids repeating the maker, so manufacturer "Google" with model "Google Pixel" gives
        // "Google Pixel". The check is case-sensitive, so manufacturer "samsung" with model
        // "SM-G991B" falls to the else branch.
        return if (model.startsWith(manufacturer)) {
            model.capitalized()
        } else {
            (manufacturer + " " + model).capitalized()
        }
    }

    override fun name(): String {
        return Build.DEVICE
    }

    override fun language(): String {
        // Gives only the language code, such as "de", with no region part.
        return Locale.getDefault().language
    }
}
