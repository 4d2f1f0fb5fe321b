/*
 * Holds one observable flag for whether a package is installed, and refreshes it on request from
 * ExternalApps. create gets the instance through a ViewModelProvider scoped to the fragment, with
 * a factory that builds it. This means one fragment always receives the same instance.
 */
package com.callador.momentum.heart_rate.pro.view_model

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged

import com.callador.momentum.generic.utils.ExternalApps
import com.callador.momentum.heart_rate.pro.view_model.factory.ProHeartRateViewModelFactory

class ProHeartRateViewModel(private val externalApps: ExternalApps) : ViewModel() {

    companion object {
        fun create(fragment: Fragment): ProHeartRateViewModel {
            val factory = ProHeartRateViewModelFactory()

            return ViewModelProvider(
                fragment,
                factory
            ).get(ProHeartRateViewModel::class.java)
        }
    }

    private val _isCorPatchInstalled = MutableLiveData(false)
    /**
     * Observers are notified only when the flag actually changes, so repeated checks that return
     * the same result cause no rebinding.
     */
    val isCorPatchInstalled = _isCorPatchInstalled.distinctUntilChanged()

    fun checkIsInstalled(context: Context, packageName: String) {
        // postValue hands the value to the main thread later, so observers do not see it within
        // this call.
        _isCorPatchInstalled.postValue(externalApps.isInstalled(context, packageName))
    }
}
