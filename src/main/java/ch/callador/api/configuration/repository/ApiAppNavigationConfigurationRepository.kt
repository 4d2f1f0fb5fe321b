/*
 * Adapts a ConfigurationRepository to the navigation-item lists that
 * AppNavigationConfigurationRepository expects, and returns empty lists whenever no navigation
 * configuration has been loaded yet.
 */
package ch.callador.api.configuration.repository

import ch.callador.core.configuration.model.AppNavigationItemConfiguration
import ch.callador.core.configuration.repository.AppNavigationConfigurationRepository
import ch.callador.core.configuration.repository.ConfigurationRepository

class ApiAppNavigationConfigurationRepository private constructor(
    private val configurationRepository: ConfigurationRepository
): AppNavigationConfigurationRepository {

    companion object {
        /**
         * Each call builds a new adapter; unlike ApiConfigurationRepository, no shared instance is
         * kept.
         */
        fun instance(configurationRepository: ConfigurationRepository): AppNavigationConfigurationRepository {
            return ApiAppNavigationConfigurationRepository(
                configurationRepository = configurationRepository
            )
        }
    }

    /**
     * The getter re-reads the repository on every access, so it reflects configuration posted
     * after this adapter was created.
     */
    override val primaryItems: List<AppNavigationItemConfiguration>
        get() = configurationRepository.getAppNavigationConfiguration()?.primaryItems ?: emptyList()

    override val secondaryItems: List<List<AppNavigationItemConfiguration>>
        get() = configurationRepository.getAppNavigationConfiguration()?.secondaryItems ?: emptyList()

}
