package ch.callador.core.background_location.use_case.last_sent_position.observe

import androidx.lifecycle.LiveData

interface BackgroundLocationLastSentPositionDateObserveUseCase {
    /**
     * When a position was last sent, in epoch milliseconds; 0 when none has been sent.
     */
    fun getTimeInMillisAsLiveData(): LiveData<Long>
}
