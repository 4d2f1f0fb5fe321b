package ch.callador.lib_device.dnd.use_case

import android.app.NotificationManager
import android.content.Context
import ch.callador.core.generic.device.dnd.use_case.DeviceDndStatusUseCase

class DeviceDndStatusUseCaseImpl(private val context: Context) : DeviceDndStatusUseCase {

    /**
     * Do Not Disturb is on for every interruption filter that holds back some notifications
     * (priority only, alarms only, total silence). An unknown filter or a missing
     * NotificationManager reads as off.
     */
    override fun isEnabled(): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        return when (notificationManager?.currentInterruptionFilter) {
            NotificationManager.INTERRUPTION_FILTER_PRIORITY,
            NotificationManager.INTERRUPTION_FILTER_ALARMS,
            NotificationManager.INTERRUPTION_FILTER_NONE -> true
            else -> false
        }
    }
}
