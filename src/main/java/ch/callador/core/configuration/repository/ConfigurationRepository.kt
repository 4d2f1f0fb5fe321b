/*
 * Gives access to the app's configuration sections: engagement, navigation, map, geolocation,
 * directions and notifications. Each getter returns a nullable value, so callers must cope with an
 * absent section; the use cases here fall back to defaults. Engagement is also available as
 * LiveData for observers. update is a suspend function, so it must be called from a coroutine.
 */
package ch.callador.core.configuration.repository

import androidx.lifecycle.LiveData
import ch.callador.core.configuration.model.AppNavigationConfiguration
import ch.callador.core.configuration.model.DirectionsConfiguration
import ch.callador.core.configuration.model.EngagementConfiguration
import ch.callador.core.configuration.model.GeolocationConfiguration
import ch.callador.core.configuration.model.MapConfiguration
import ch.callador.core.configuration.model.NotificationConfiguration

/**
 * Use cases depend on this interface, so any implementation can back them and the null fallbacks
 * stay in the use cases.
 */
interface ConfigurationRepository {

    /**
     * Engagement configuration
     */
    fun getEngagementConfiguration(): EngagementConfiguration?

    fun engagementConfigurationLiveData(): LiveData<EngagementConfiguration?>

    /**
     * App navigation configuration
     */
    fun getAppNavigationConfiguration(): AppNavigationConfiguration?

    /**
     * Map configuration
     */
    fun getMapConfiguration(): MapConfiguration?

    /**
     * Geolocation configuration
     */
    fun getGeolocationConfiguration(): GeolocationConfiguration?

    /**
     * Directions configuration
     */
    fun getDirectionsConfiguration(): DirectionsConfiguration?

    /**
     * Notification configuration
     */
    fun getNotificationConfiguration(): NotificationConfiguration?

    suspend fun update()
}
