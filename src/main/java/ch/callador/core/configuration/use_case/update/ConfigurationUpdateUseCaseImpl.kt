/*
 * Hands a configuration reload to the repository and lets any failure reach the caller.
 */
package ch.callador.core.configuration.use_case.update

import ch.callador.core.configuration.repository.ConfigurationRepository

class ConfigurationUpdateUseCaseImpl(
    private val configurationRepository: ConfigurationRepository
) : ConfigurationUpdateUseCase {

    override suspend fun update() {
        configurationRepository.update()
    }
}
