/*
 * Reduces the geolocation section to one flag, whether continuous geolocation is enabled, read
 * from the nested continuous section.
 */
package ch.callador.api.configuration.converter

import ch.callador.api.configuration.model.ConfigurationGeolocationDto
import ch.callador.core.configuration.model.GeolocationConfiguration

internal fun ConfigurationGeolocationDto.toGeolocationConfiguration() = GeolocationConfiguration(
    continuousGeolocationEnabled = continuous.enabled
)
