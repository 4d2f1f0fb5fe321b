package ch.callador.core.configuration.use_case.update

/**
 * Loads the configuration from the server again; throws when it cannot be loaded.
 */
interface ConfigurationUpdateUseCase {

    suspend fun update()
}
