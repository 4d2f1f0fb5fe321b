package ch.callador.core.configuration.repository

/**
 * The Google Directions settings of the configuration.
 */
interface DirectionsConfigurationRepository {

    /**
     * False while no configuration is loaded.
     */
    fun isEnabled(): Boolean

    /**
     * Null while no configuration is loaded.
     */
    fun getApiKey(): String?
}
