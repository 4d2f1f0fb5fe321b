/*
 * Copies the directions section, its enabled flag and api key, into the core directions
 * configuration.
 */
package ch.callador.api.configuration.converter

import ch.callador.api.configuration.model.ConfigurationGoogleDirectionsDto
import ch.callador.core.configuration.model.DirectionsConfiguration

internal fun ConfigurationGoogleDirectionsDto.toDirectionsConfiguration() = DirectionsConfiguration(
    enabled = enabled,
    apiKey = apiKey
)
