/*
 * Builds the toolbar settings icon from two states: whether an authorization is stored and whether
 * the profile is picket. A MediatorLiveData watches both repository LiveData sources. On each
 * change it reads the other state's current value, picks a drawable, caches it for synchronous
 * reads and posts it. The context is held weakly, so icon lookups stop once it has been collected.
 */
package com.callador.momentum.legacy.activity.main.toolbar.view_model

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged

import ch.callador.core.service_locator.ServiceLocator
import ch.callador.core.user.authorization.repository.AuthorizationRepository
import ch.callador.core.user.profile.repository.UserProfileRepository

import com.callador.momentum.R
import com.callador.momentum.legacy.activity.main.toolbar.factory.MainToolbarViewModelFactory

import java.lang.ref.WeakReference

class MainToolbarViewModel(private val context: WeakReference<Context>,
                           authorizationRepository: AuthorizationRepository,
                           userProfileRepository: UserProfileRepository) :
    ViewModel() {
    private val _settingsIconLiveData = MediatorLiveData<Drawable>()
    val settingsIconLiveData: LiveData<Drawable> = _settingsIconLiveData.distinctUntilChanged()
    /**
     * Starts as the plain settings icon and requires a live context at construction, or the !!
     * throws.
     */
    private var _settingsIcon = ContextCompat.getDrawable(context.get()!!, R.drawable.ic_settings)!!
    val settingsIcon: Drawable get() = _settingsIcon

    init {
        // Picket counts as false until its LiveData has a value.
        _settingsIconLiveData.addSource(authorizationRepository.isAuthorizationStoredLiveData()) { isAuthorized ->
            _settingsIconLiveData.postValue(
                calculateSettingsIcon(
                    isAuthorized,
                    userProfileRepository.isPicketLiveData().value ?: false
                )
            )
        }
        _settingsIconLiveData.addSource(userProfileRepository.isPicketLiveData()) { isPicket ->
            _settingsIconLiveData.postValue(
                calculateSettingsIcon(
                    authorizationRepository.isAuthorizationStored(),
                    isPicket
                )
            )
        }
    }

    /**
     * Example: unauthorized gives ic_settings whatever the picket state, authorized without picket
     * gives ic_settings_logged, and both give ic_settings_logged_picket. A collected context posts
     * null and leaves the cache unchanged.
     */
    private fun calculateSettingsIcon(isAuthorized: Boolean, isPicket: Boolean) = when (context.get()) {
        null -> null
        else -> when {
            !isAuthorized -> ContextCompat.getDrawable(context.get()!!, R.drawable.ic_settings)!!
            !isPicket -> ContextCompat.getDrawable(context.get()!!, R.drawable.ic_settings_logged)!!
            else -> ContextCompat.getDrawable(context.get()!!, R.drawable.ic_settings_logged_picket)!!
        }.also { _settingsIcon = it }
    }

    companion object {
        /**
         * Returns the activity's existing instance when the default provider can supply it. If
         * that throws, the factory built from the service locator creates it with its
         * repositories.
         */
        fun getOrCreateFrom(activity: FragmentActivity, serviceLocator: ServiceLocator) =
            try {
                ViewModelProvider(activity).get(MainToolbarViewModel::class.java)
            } catch (exception: Exception) {
                ViewModelProvider(
                    activity,
                    MainToolbarViewModelFactory(
                        activity,
                        serviceLocator
                    )
                ).get(MainToolbarViewModel::class.java)
            }
    }
}
