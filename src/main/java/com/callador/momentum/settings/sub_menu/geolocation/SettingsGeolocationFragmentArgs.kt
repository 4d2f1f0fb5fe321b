/*
 * Carries the geolocation screen's single navigation argument, isBackEnabled, which defaults to
 * true. The value converts to and from both a Bundle and a SavedStateHandle under the same key.
 * Both readers fall back to true when the key is absent.
 */
package com.callador.momentum.settings.sub_menu.geolocation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsGeolocationFragmentArgs(
    val isBackEnabled: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is always written, so a false value survives a round trip through fromBundle
        // instead of reverting to the default.
        result.putBoolean("isBackEnabled", this.isBackEnabled)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isBackEnabled", this.isBackEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsGeolocationFragmentArgs {
            bundle.classLoader = SettingsGeolocationFragmentArgs::class.java.classLoader
            val __isBackEnabled : Boolean
            // A missing key yields the default, so an empty bundle gives isBackEnabled = true; a
            // present key is read with getBoolean.
            if (bundle.containsKey("isBackEnabled")) {
                __isBackEnabled = bundle.getBoolean("isBackEnabled")
            } else {
                __isBackEnabled = true
            }
            return SettingsGeolocationFragmentArgs(__isBackEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsGeolocationFragmentArgs {
            val __isBackEnabled : Boolean?
            if (savedStateHandle.contains("isBackEnabled")) {
                __isBackEnabled = savedStateHandle["isBackEnabled"]
                // A key that is present but holds null is rejected, unlike a missing key, which
                // quietly becomes true.
                if (__isBackEnabled == null) {
                    throw IllegalArgumentException("Argument \"isBackEnabled\" of type boolean does not support null values")
                }
            } else {
                __isBackEnabled = true
            }
            return SettingsGeolocationFragmentArgs(__isBackEnabled)
        }
    }
}
