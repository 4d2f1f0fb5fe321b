/*
 * Defines the user profile contract: a suspend fetch, then LiveData streams for picket status,
 * names, certificate expiry, escalation, engagement management and continuous geolocation, with
 * suspend setters for the values a user can change. Continuous geolocation also offers plain
 * Boolean getters for one-off reads beside the LiveData variants.
 */
package ch.callador.core.user.profile.repository

import androidx.lifecycle.LiveData
import ch.callador.core.background_location.enums.ContinuousGeolocationType

interface UserProfileRepository {
    suspend fun fetch()

    fun isPicketLiveData(): LiveData<Boolean>
    fun firstNameLiveData(): LiveData<String>
    fun lastNameLiveData(): LiveData<String>
    /**
     * Unlike the other accessors, this may return null instead of a LiveData, so callers must
     * handle a missing stream.
     */
    fun certificateExpirationLiveData(): LiveData<String>?

    suspend fun setIsPicket(value: Boolean)

    /**
     * Escalation
     */
    val isEscalationActiveLiveData: LiveData<Boolean>
    suspend fun setEscalation(value: Boolean)
    val isEngagementManagementActiveLiveData: LiveData<Boolean>

    /**
     * Engagement management
     */
    suspend fun setEngagementManagement(value: Boolean)

    /**
     * Continuous geolocation
     */
    fun continuousGeolocationType(): ContinuousGeolocationType
    fun continuousGeolocationDistanceInMetersForUpdates(): Int
    val isContinuousGeolocationEnabled: Boolean
    val isContinuousGeolocationActive: Boolean
    fun isContinuousGeolocationActiveLiveData(): LiveData<Boolean>
    val isContinuousGeolocationEditable: Boolean
    fun isContinuousGeolocationEditableLiveData(): LiveData<Boolean>
    suspend fun setIsContinuousGeolocationActive(value: Boolean)
}
