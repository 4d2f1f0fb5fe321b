/*
 * Passes the repository's LiveData of the last sending time straight to the caller, with no
 * caching or transformation.
 */
package ch.callador.core.background_location.use_case.last_sent_position.observe

import androidx.lifecycle.LiveData
import ch.callador.core.background_location.repository.BackgroundLocationLastSentPositionRepository

class BackgroundLocationLastSentPositionDateObserveUseCaseImpl(
    private val backgroundLocationLastSentPositionRepository: BackgroundLocationLastSentPositionRepository
) : BackgroundLocationLastSentPositionDateObserveUseCase {

    override fun getTimeInMillisAsLiveData(): LiveData<Long> =
        backgroundLocationLastSentPositionRepository.getTimeInMillisAsLiveData()
}
