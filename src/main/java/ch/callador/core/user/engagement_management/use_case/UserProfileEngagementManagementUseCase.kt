package ch.callador.core.user.engagement_management.use_case

import androidx.lifecycle.LiveData

/**
 * The engagement management flag of the user profile.
 */
interface UserProfileEngagementManagementUseCase {

    fun isEngagementManagementActiveLiveData(): LiveData<Boolean>

    suspend fun turnOnEngagementManagement()

    suspend fun turnOffEngagementManagement()
}
