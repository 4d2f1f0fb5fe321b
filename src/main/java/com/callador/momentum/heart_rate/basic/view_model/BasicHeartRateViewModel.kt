/*
 * Holds the started or stopped state of the heart-rate screen and forwards start and stop to a
 * HeartRatePlayer. The fragment observes isStarted to animate and reads isPlaying to decide what a
 * tap does, and the player is released when this view model is cleared.
 */
package com.callador.momentum.heart_rate.basic.view_model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.callador.momentum.heart_rate.basic.player.HeartRatePlayer
import com.callador.momentum.heart_rate.basic.view_model.factory.BasicHeartRateViewModelFactory

class BasicHeartRateViewModel(private val heartRatePlayer: HeartRatePlayer) : ViewModel() {

    private val _isStarted = MutableLiveData(false)
    /**
     * distinctUntilChanged drops repeated values, so two stop calls in a row notify observers
     * once.
     */
    val isStarted: LiveData<Boolean> = Transformations.distinctUntilChanged(_isStarted)

    val isPlaying get() = _isStarted.value ?: false

    fun start() {
        // postValue sets the flag later on the main thread, so isPlaying can still return the old
        // value right after this call.
        _isStarted.postValue(true)
        heartRatePlayer.start()
    }

    fun stop() {
        _isStarted.postValue(false)
        heartRatePlayer.stop()
    }

    override fun onCleared() {
        heartRatePlayer.release()
    }

    companion object {
        fun create(fragment: Fragment) =
            BasicHeartRateViewModelFactory(fragment.requireContext()).let {
                // Scoping to the fragment returns the same instance on later calls for it, so the
                // player outlives configuration changes.
                ViewModelProvider(fragment, it).get(BasicHeartRateViewModel::class.java)
            }
    }

}
