/*
 * Keeps one selected flag in a MutableLiveData that is exposed read-only; select posts true to it
 * and deselect posts false.
 */
package ch.callador.core.intervention.attendees.interventions.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Starts unselected. postValue lets it be changed from any thread.
 */
class InterventionPinSelectionUseCaseImpl : InterventionPinSelectionUseCase {
    private val _isSelected = MutableLiveData(false)

    override fun isSelected(): LiveData<Boolean> = _isSelected

    override fun select() {
        // A posted value is applied later on the main thread, so isSelected().value can still read
        // the old flag right after this returns.
        _isSelected.postValue(true)
    }

    override fun deselect() {
        _isSelected.postValue(false)
    }
}
