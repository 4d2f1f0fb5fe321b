/*
 * Loads the app's remote configuration once, from the local cache when present or otherwise from
 * the API, and converts the response DTO into per-feature configuration objects. Construction runs
 * init, which either applies the cached DTO through postConfiguration or starts update on an IO
 * coroutine and blocks until the shared flags report loaded or failed. A successful fetch is saved
 * to the cache before it is posted, and the engagement part is also published through LiveData.
 * The getters return whatever postConfiguration last stored, or null before that.
 */
package ch.callador.api.configuration.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiConfiguration
import ch.callador.api.api.client.ApiClient
import ch.callador.api.configuration.cache.ConfigurationCache
import ch.callador.api.configuration.converter.toAppNavigationConfiguration
import ch.callador.api.configuration.converter.toEngagementConfiguration
import ch.callador.api.configuration.converter.toGeolocationConfiguration
import ch.callador.api.configuration.converter.toDirectionsConfiguration
import ch.callador.api.configuration.converter.toMapConfiguration
import ch.callador.api.configuration.converter.toNotificationConfiguration
import ch.callador.api.configuration.model.ConfigurationResponseDto
import ch.callador.core.configuration.model.AppNavigationConfiguration
import ch.callador.core.configuration.model.DirectionsConfiguration
import ch.callador.core.configuration.model.EngagementConfiguration
import ch.callador.core.configuration.model.GeolocationConfiguration
import ch.callador.core.configuration.model.MapConfiguration
import ch.callador.core.configuration.model.NotificationConfiguration
import ch.callador.core.configuration.repository.ConfigurationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class ApiConfigurationRepository private constructor(
    private val apiClient: ApiClient,
    private val cache: ConfigurationCache
): ConfigurationRepository {


    companion object {
        /**
         * Later calls to instance() ignore their arguments and return the object built by the
         * first call.
         */
        private var instance: ApiConfigurationRepository? = null
        @Volatile private var isLoaded: Boolean = false
        @Volatile private var isFailed: Boolean = false
        private const val MAX_RETRY = 3
        fun instance(apiClient: ApiClient, configurationCache: ConfigurationCache): ApiConfigurationRepository {
            if(instance == null) {
                instance = ApiConfigurationRepository(
                    apiClient = apiClient,
                    cache = configurationCache
                )
            }
            return instance!!
        }
    }

    private var appNavigationConfiguration: AppNavigationConfiguration? = null
    override fun getAppNavigationConfiguration() = appNavigationConfiguration
    private var engagementConfiguration: EngagementConfiguration? = null
    override fun getEngagementConfiguration() = engagementConfiguration
    private var geolocationConfiguration: GeolocationConfiguration? = null
    override fun getGeolocationConfiguration() = geolocationConfiguration
    override fun getDirectionsConfiguration() = lastDirectionsConfiguration
    private var lastDirectionsConfiguration: DirectionsConfiguration? = null

    private var mapConfiguration: MapConfiguration? = null
    override fun getMapConfiguration() = mapConfiguration
    private var notificationConfiguration: NotificationConfiguration? = null
    override fun getNotificationConfiguration() = notificationConfiguration

    private val _engagementConfigurationLiveData =  MutableLiveData<EngagementConfiguration?>()
    override fun engagementConfigurationLiveData(): LiveData<EngagementConfiguration?> {
        return _engagementConfigurationLiveData
    }

    /**
     * Because this runs at construction, instance() returns only after the cached configuration is
     * applied or the network load has ended.
     */
    init {
        val cached = cache.load()
        if(cached != null) {
            postConfiguration(cached)
        } else {
            loadConfigurationFromAPI()
        }
    }

    private fun loadConfigurationFromAPI() {
        // Exceptions that update rethrows are only printed here, because update has already set
        // isFailed before throwing them.
        val scope = CoroutineScope(context = Dispatchers.IO)
        scope.launch {
            try {
                update()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Blocks the caller until loading has either succeeded or failed
        while(!isLoaded && !isFailed) {
            // Polls every 100 ms with no upper bound, so the wait lasts as long as the request and
            // all of its retries.
            Thread.sleep(100)
        }
    }

    /**
     * This can also be called later to refresh. On success it overwrites every field and the
     * cache; on any failure it sets isFailed and rethrows.
     */
    override suspend fun update() {
        try {
            var tries = 1
            var response : Response<ConfigurationResponseDto>
            do {
                val configuration = apiClient.retrofit.create(ApiConfiguration::class.java)
                response = configuration.getConfiguration()
            } while(!response.isSuccessful && tries++ < MAX_RETRY)
            if(response.isSuccessful) {
                // A successful response with an empty body is treated as a failure and thrown with
                // the response message.
                response.body()?.let { data ->
                    save(configuration = data)
                    postConfiguration(configuration = data)
                } ?: run {
                    markAsFailed()
                    throw Exception(response.message())
                }
            } else {
                markAsFailed()
                throw Exception(response.message())
            }
        } catch (ex: Exception) {
            // This also catches exceptions thrown by the request itself, such as network errors,
            // so the waiting loop still sees isFailed.
            markAsFailed()
            throw ex
        }
    }

    private fun save(configuration: ConfigurationResponseDto) {
        cache.save(configuration)
    }

    /**
     * All fields are set before the LiveData post and markAsLoaded, so a caller released from the
     * wait reads fields that are already filled.
     */
    private fun postConfiguration(configuration: ConfigurationResponseDto) {
        engagementConfiguration = configuration.engagementManagement.toEngagementConfiguration()
        geolocationConfiguration = configuration.geolocation.toGeolocationConfiguration()
        lastDirectionsConfiguration = configuration.googleDirections.toDirectionsConfiguration()
        // map is read with a safe call, so a response without a map leaves mapConfiguration null.
        mapConfiguration = configuration.map?.toMapConfiguration()
        appNavigationConfiguration = configuration.appNavigation.toAppNavigationConfiguration()
        notificationConfiguration = configuration.notification.toNotificationConfiguration()
        // postValue can be called from the IO thread; observers receive the value later on the
        // main thread.
        _engagementConfigurationLiveData.postValue(engagementConfiguration)
        markAsLoaded()
    }

    private fun markAsLoaded() {
        isLoaded = true
        isFailed = false
    }

    /**
     * Clearing isLoaded here means a refresh that fails after an earlier success reports failure.
     */
    private fun markAsFailed() {
        isLoaded = false
        isFailed = true
    }
}
