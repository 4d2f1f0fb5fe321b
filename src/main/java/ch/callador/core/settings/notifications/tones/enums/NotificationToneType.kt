/*
 * Lists the notification kinds that each have their own configurable tone.
 */
package ch.callador.core.settings.notifications.tones.enums

enum class NotificationToneType {
    INTERVENTION_CREATE,
    INTERVENTION_UPDATE,
    INTERVENTION_CANCEL,
    NEW_NEWS,
    NEW_DOCUMENT
}
