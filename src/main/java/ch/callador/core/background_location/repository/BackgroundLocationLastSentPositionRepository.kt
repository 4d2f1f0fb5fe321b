package ch.callador.core.background_location.repository

import androidx.lifecycle.LiveData

/**
 * Stores when a position was last sent; 0 when none has been sent.
 */
interface BackgroundLocationLastSentPositionRepository {
    fun saveTimeInMillis(timeInMillis: Long)
    fun getTimeInMillisAsLiveData(): LiveData<Long>
}
