/*
 * Exposes the engagement management flag kept by UserProfileRepository. Observers get the
 * repository's LiveData, and the turn on and turn off methods both call setEngagementManagement,
 * passing true or false.
 */
package ch.callador.core.user.engagement_management.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.user.profile.repository.UserProfileRepository

class UserProfileEngagementManagementUseCaseImpl(
    private val userProfileRepository: UserProfileRepository
) : UserProfileEngagementManagementUseCase {

    override fun isEngagementManagementActiveLiveData(): LiveData<Boolean> =
        userProfileRepository.isEngagementManagementActiveLiveData

    override suspend fun turnOnEngagementManagement() =
        userProfileRepository.setEngagementManagement(true)

    override suspend fun turnOffEngagementManagement() =
        userProfileRepository.setEngagementManagement(false)
}
