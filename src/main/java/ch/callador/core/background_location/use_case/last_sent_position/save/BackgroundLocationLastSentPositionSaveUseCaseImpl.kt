/*
 * Records that a position was sent by storing the current epoch milliseconds through the
 * repository.
 */
package ch.callador.core.background_location.use_case.last_sent_position.save

import ch.callador.core.background_location.repository.BackgroundLocationLastSentPositionRepository

class BackgroundLocationLastSentPositionSaveUseCaseImpl(
    private val backgroundLocationLastSentPositionRepository: BackgroundLocationLastSentPositionRepository
) : BackgroundLocationLastSentPositionSaveUseCase {

    /**
     * The sending time is the time of this call.
     */
    override fun save() {
        // Wall-clock time, so a change of the device clock shifts the stored value.
        backgroundLocationLastSentPositionRepository.saveTimeInMillis(System.currentTimeMillis())
    }
}
