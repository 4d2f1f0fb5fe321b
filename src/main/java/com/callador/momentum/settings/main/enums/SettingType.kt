/*
 * Enumerates the kinds of settings entries; each SettingDisplayModel carries one as its type.
 */
package com.callador.momentum.settings.main.enums

enum class SettingType {
    CREDITS,
    PICKET,
    ENGAGEMENT_MANAGEMENT_ACTIVATION,
    ESCALATION,
    GROUP_AND_AREAS,
    TIMEFRAME,
    NOTIFICATIONS,
    TERMS,
    PRIVACY,
    GEOLOCATION,
    LOGOUT
}
