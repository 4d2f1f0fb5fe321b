package com.callador.momentum.legacy.push.triggers

import android.content.Context
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode
import com.callador.momentum.service.continuous_current_location.service.ContinuousCurrentLocationStarter
import com.callador.momentum.service_locator.ServiceLocatorProduction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs what a silent push asks for; codes without an action are ignored.
 */
object SilentPushNotificationTrigger {

    fun handle(context: Context, code: PushNotificationCode) {
        when (code) {
            // An engagement period began: the refreshed profile tells whether the continuous
            // location now applies (the fetch starts or stops it). Offline, the stored profile decides.
            PushNotificationCode.ENGAGEMENT_MANAGEMENT_SERVICE_START -> CoroutineScope(Dispatchers.IO).launch {
                try {
                    ServiceLocatorProduction.getUserProfileFetchUseCase(context).fetch()
                } catch (e: Exception) {
                    ContinuousCurrentLocationStarter.start(context)
                }
            }
            else -> {
            }
        }
    }
}
