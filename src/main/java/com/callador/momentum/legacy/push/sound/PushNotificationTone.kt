/*
 * Picks the sound URI for a push notification from its code and the sound name in the payload.
 * When the app's boolean resource allows overrides and the settings repository holds a non-empty
 * tone for the code, that name replaces the payload's. Codes without a mapped setting always use
 * the payload name. The chosen name is resolved as a raw resource of this package, and a blank
 * name or one with no matching resource falls back to the system default notification sound.
 */
package com.callador.momentum.legacy.push.sound

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import com.callador.momentum.R
import com.callador.momentum.legacy.push.notification.enums.PushNotificationCode
import com.callador.momentum.service_locator.ServiceLocatorProduction

/**
 * This object is responsible for deciding which tone is used for a given notification
 */
object PushNotificationTone {

    /**
     * It defines the tone used depending of notification code
     */
    fun getUri(context: Context, soundName: String, code: PushNotificationCode): Uri {
        val name = if (hasLocalToneOverrideSelection(context, code)) {
            // The !! relies on the check above having found a selection for the same code.
            getLocalToneSelected(context, code)!!
        } else {
            soundName
        }

        return when {
            name.isBlank() -> getDefaultRingtone()
            else -> {
                // getIdentifier returns 0 when no raw resource has this name.
                val id = context.resources.getIdentifier(name, "raw", context.packageName)
                when {
                    id != 0 -> Uri.parse("android.resource://" + context.packageName + "/" + id)
                    else -> getDefaultRingtone()
                }
            }
        }
    }

    private fun hasLocalToneOverrideSelection(context: Context, code: PushNotificationCode): Boolean {
        val canUserOverrideTones = context.resources.getBoolean(R.bool.user_can_override_notifications_tones)
        // Without the resource flag, stored selections are ignored.
        if (!canUserOverrideTones) return false

        return getLocalToneSelected(context, code) != null
    }

    /** Returns the name of the tone selected. If the user cannot select a tone it always return null **/
    private fun getLocalToneSelected(context: Context, code: PushNotificationCode): String? {
        val canUserOverrideTones = context.resources.getBoolean(R.bool.user_can_override_notifications_tones)
        if (!canUserOverrideTones) return null

        val notificationsTonesRepository = ServiceLocatorProduction.getSettingsNotificationsTonesRepository(context)

        return when (code) {
            PushNotificationCode.EMERGENCY_NEW -> notificationsTonesRepository.getInterventionCreationTone()
            PushNotificationCode.EMERGENCY_UPDATE -> notificationsTonesRepository.getInterventionUpdateTone()
            PushNotificationCode.EMERGENCY_CANCELLED -> notificationsTonesRepository.getInterventionCancelTone()
            PushNotificationCode.NEWS -> notificationsTonesRepository.getNewNewsTone()
            PushNotificationCode.DOCUMENTS -> notificationsTonesRepository.getNewDocumentTone()
            else -> null
        }?.ifEmpty { null } // The repository gives "" when no tone is stored.
    }

    private fun getDefaultRingtone(): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
}
