package ch.callador.api.configuration.cache

import ch.callador.api.configuration.model.ConfigurationResponseDto

/**
 * Keeps the last configuration received, so the App starts without waiting for the server.
 */
interface ConfigurationCache {

    fun save(configurationResponseDto: ConfigurationResponseDto)

    /**
     * Null when nothing is saved.
     */
    fun load(): ConfigurationResponseDto?
}
