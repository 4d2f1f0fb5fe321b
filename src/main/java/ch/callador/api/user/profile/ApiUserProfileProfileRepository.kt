/*
 * Keeps one in-memory User and spreads it over one LiveData per displayed field. Every way a
 * profile arrives ends in post: the store at construction, fetch, or a local update after an
 * accepted change. post replaces the field and publishes all the LiveData together. Setters first
 * send a single replace patch operation and only then apply the same value locally. Geolocation
 * getters read the field directly and fall back to defaults until a profile exists.
 */
package ch.callador.api.user.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.callador.api.api.ApiUser
import ch.callador.api.api.client.ApiClient
import ch.callador.api.api.endpoint.Endpoints
import ch.callador.api.api.exception.throwExceptionIfNeeded
import ch.callador.api.api.patch.PatchOperation
import ch.callador.api.user.profile.converter.toUser
import ch.callador.core.background_location.enums.ContinuousGeolocationType
import ch.callador.core.user.profile.model.User
import ch.callador.core.user.profile.repository.UserProfileRepository
import ch.callador.core.user.profile.repository.UserProfileStoreRepository
import retrofit2.Response

/**
 * The profile of the logged-in user. Starts from the profile kept in the store, is replaced by
 * each fetch, and follows each change the server accepted; every new profile is saved in the store
 * and posted to the LiveData. A failed request throws and leaves the profile as it was.
 */
class ApiUserProfileProfileRepository private constructor(
    private var apiClient: ApiClient,
    private var userProfileStoreRepository: UserProfileStoreRepository
) : UserProfileRepository {

    companion object {
        /**
         * Returned by continuousGeolocationDistanceInMetersForUpdates while no profile is loaded.
         */
        private const val DEFAULT_DISTANCE_IN_METERS_FOR_UPDATES = 150

        private var instance: ApiUserProfileProfileRepository? = null

        /**
         * One repository per process, so every screen observes the same profile. It uses the
         * client and store of the latest call.
         */
        fun instance(apiClient: ApiClient, userProfileStoreRepository: UserProfileStoreRepository): ApiUserProfileProfileRepository {
            // A later call swaps the client and the store of the existing instance, so later
            // requests and saves use the new ones; the profile and the LiveData stay.
            instance?.let {
                it.apiClient = apiClient
                it.userProfileStoreRepository = userProfileStoreRepository
                return it
            }
            // Only this first call constructs the repository, so init reads only the first store
            // given.
            return ApiUserProfileProfileRepository(apiClient, userProfileStoreRepository).also { instance = it }
        }
    }

    /**
     * Null until the store or a fetch supplies a profile. While it is null, update does nothing
     * and the geolocation getters return their defaults.
     */
    private var user: User? = null

    /**
     * Each of these holds one field of user and is set only in post, so they all change together.
     */
    private val _isPicketLiveData = MutableLiveData<Boolean>()
    private val _firstNameLiveData = MutableLiveData<String>()
    private val _lastNameLiveData = MutableLiveData<String>()
    private val _certificateExpirationLiveData = MutableLiveData<String>()
    private val _isEscalationActiveLiveData = MutableLiveData<Boolean>()
    private val _isEngagementManagementActiveLiveData = MutableLiveData<Boolean>()
    private val _isContinuousGeolocationActiveLiveData = MutableLiveData<Boolean>()
    private val _isContinuousGeolocationEditableLiveData = MutableLiveData<Boolean>()

    init {
        // Observers get the last stored values before any fetch; when load returns null the
        // LiveData stay empty.
        userProfileStoreRepository.load()?.let { post(it) }
    }

    override suspend fun fetch() {
        val response = api().getProfile()
        // A failed response throws here, before the store or the LiveData are touched.
        response.throwExceptionIfNeeded()
        val fetched = response.body()!!.toUser()
        // The store is written before posting, so a later construction starts from this profile.
        userProfileStoreRepository.save(fetched)
        post(fetched)
    }

    override fun isPicketLiveData(): LiveData<Boolean> = _isPicketLiveData
    override fun firstNameLiveData(): LiveData<String> = _firstNameLiveData
    override fun lastNameLiveData(): LiveData<String> = _lastNameLiveData
    override fun certificateExpirationLiveData(): LiveData<String> = _certificateExpirationLiveData

    override suspend fun setIsPicket(value: Boolean) {
        // The server call comes first; if it throws, update is skipped and the local value stays
        // as it was. The other setters follow the same order.
        change(Endpoints.PATCH_PATH_USER_PICKET, value) { api().changePicket(it) }
        update { it.isPicket = value }
    }

    override val isEscalationActiveLiveData: LiveData<Boolean> = _isEscalationActiveLiveData

    override suspend fun setEscalation(value: Boolean) {
        change(Endpoints.PATCH_PATH_USER_NOTIFICATION_ESCALATION, value) { api().changeNotificationEscalation(it) }
        update { it.hasEscalationActive = value }
    }

    override val isEngagementManagementActiveLiveData: LiveData<Boolean> = _isEngagementManagementActiveLiveData

    override suspend fun setEngagementManagement(value: Boolean) {
        change(Endpoints.PATCH_PATH_USER_ENGAGEMENT_MANAGEMENT, value) { api().changeEngagementManagementActivation(it) }
        update { it.hasEngagementManagementActive = value }
    }

    /**
     * NOT_PRECISE while no profile is loaded.
     */
    override fun continuousGeolocationType(): ContinuousGeolocationType =
        user?.geolocation?.continuous?.type ?: ContinuousGeolocationType.NOT_PRECISE

    override fun continuousGeolocationDistanceInMetersForUpdates(): Int =
        user?.geolocation?.continuous?.distanceInMetersForUpdates ?: DEFAULT_DISTANCE_IN_METERS_FOR_UPDATES

    override val isContinuousGeolocationEnabled: Boolean
        get() = user?.geolocation?.continuous?.enabled ?: false

    override val isContinuousGeolocationActive: Boolean
        get() = user?.geolocation?.continuous?.active ?: false

    override fun isContinuousGeolocationActiveLiveData(): LiveData<Boolean> = _isContinuousGeolocationActiveLiveData

    override val isContinuousGeolocationEditable: Boolean
        get() = user?.geolocation?.continuous?.editable ?: false

    override fun isContinuousGeolocationEditableLiveData(): LiveData<Boolean> = _isContinuousGeolocationEditableLiveData

    override suspend fun setIsContinuousGeolocationActive(value: Boolean) {
        change(Endpoints.PATCH_PATH_USER_CONTINUOUS_GEOLOCATION, value) { api().changeContinuousGeolocation(it) }
        // Only active changes; enabled and editable keep the values the server last sent.
        update { it.geolocation.continuous.active = value }
    }

    private fun api() = apiClient.retrofit.create(ApiUser::class.java)

    private suspend fun change(path: String, value: Boolean, request: suspend (List<PatchOperation<Boolean>>) -> Response<Void>) {
        // A one-element list, e.g. PatchOperation(REPLACE, PATCH_PATH_USER_PICKET, true) for
        // setIsPicket(true); the response is checked and may throw.
        request(listOf(PatchOperation(op = PatchOperation.REPLACE, path = path, value = value)))
            .throwExceptionIfNeeded()
    }

    /**
     * Without a profile yet there is nothing to change locally; the next fetch brings the change.
     */
    private fun update(change: (User) -> Unit) {
        // The lambda changes the cached User in place, and save and post then pass on that same
        // object.
        user?.let {
            change(it)
            userProfileStoreRepository.save(it)
            post(it)
        }
    }

    private fun post(user: User) {
        // postValue delivers on the main thread later, so observers may see these values only
        // after this returns. If several posts happen before delivery, only the last one arrives.
        this.user = user
        _isPicketLiveData.postValue(user.isPicket)
        _firstNameLiveData.postValue(user.firstName)
        _lastNameLiveData.postValue(user.lastName)
        _certificateExpirationLiveData.postValue(user.certificateExpirationDate)
        _isEscalationActiveLiveData.postValue(user.hasEscalationActive)
        _isEngagementManagementActiveLiveData.postValue(user.hasEngagementManagementActive)
        _isContinuousGeolocationActiveLiveData.postValue(user.geolocation.continuous.active)
        _isContinuousGeolocationEditableLiveData.postValue(user.geolocation.continuous.editable)
    }
}
