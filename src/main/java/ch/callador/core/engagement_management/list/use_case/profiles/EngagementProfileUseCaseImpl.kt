/*
 * Passes profile calls straight to EngagementProfileRepository. The state LiveData is the
 * repository's own, and enable and disable send only the profile's uuid.
 */
package ch.callador.core.engagement_management.list.use_case.profiles

import androidx.lifecycle.LiveData
import ch.callador.core.engagement_management.list.model.EngagementProfile
import ch.callador.core.engagement_management.list.repository.EngagementProfileRepository
import ch.callador.core.generic.live_data.StateData

class EngagementProfileUseCaseImpl(
    private val engagementProfileRepository: EngagementProfileRepository
) : EngagementProfileUseCase {

    override fun profilesStateLiveData(): LiveData<StateData<List<EngagementProfile>>> =
        engagementProfileRepository.profilesStateLiveData()

    override suspend fun fetch() {
        engagementProfileRepository.fetchAll()
    }

    override suspend fun enable(engagementProfile: EngagementProfile) {
        // Only the uuid is used, so a stale copy of the profile still addresses the same one. A
        // refusal the repository throws is not caught here.
        engagementProfileRepository.enable(engagementProfile.uuid)
    }

    override suspend fun disable(engagementProfile: EngagementProfile) {
        engagementProfileRepository.disable(engagementProfile.uuid)
    }
}
