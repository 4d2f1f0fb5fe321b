/*
 * Two event values, one for continuous geolocation turned on and one for turned off.
 */
package com.callador.momentum.settings.main.view_model.events

enum class SettingsEvents {
    CONTINUOUS_GEOLOCATION_ACTIVATED,
    CONTINUOUS_GEOLOCATION_DISABLED
}
