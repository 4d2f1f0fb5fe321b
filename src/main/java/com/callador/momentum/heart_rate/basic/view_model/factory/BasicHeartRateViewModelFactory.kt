package com.callador.momentum.heart_rate.basic.view_model.factory

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.callador.momentum.heart_rate.basic.player.HeartRatePlayer
import com.callador.momentum.heart_rate.basic.view_model.BasicHeartRateViewModel

class BasicHeartRateViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * The player gets the application context, since it lives as long as the view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BasicHeartRateViewModel(HeartRatePlayer(context.applicationContext, MediaPlayer())) as T
}
