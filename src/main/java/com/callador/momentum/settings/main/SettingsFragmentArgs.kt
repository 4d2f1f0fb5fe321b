/*
 * Carries one navigation argument, isBackEnabled, which defaults to true. It converts that
 * argument to and from a Bundle or a SavedStateHandle, always under the same "isBackEnabled" key.
 * Both factory methods fall back to true when the key is absent, so a screen opened without
 * arguments behaves as if back were enabled.
 */
package com.callador.momentum.settings.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
  val isBackEnabled: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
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
    fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      // Sets the class loader before reading, so values are unmarshalled with this app's classes.
      bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
      val __isBackEnabled : Boolean
      if (bundle.containsKey("isBackEnabled")) {
        __isBackEnabled = bundle.getBoolean("isBackEnabled")
      } else {
        __isBackEnabled = true
      }
      return SettingsFragmentArgs(__isBackEnabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs {
      val __isBackEnabled : Boolean
      if (savedStateHandle.contains("isBackEnabled")) {
        // A key that is present but holds null throws. This differs from a missing key, which
        // falls back to true.
        __isBackEnabled = savedStateHandle["isBackEnabled"]
            ?: throw IllegalArgumentException("Argument \"isBackEnabled\" of type boolean does not support null values")
      } else {
        __isBackEnabled = true
      }
      return SettingsFragmentArgs(__isBackEnabled)
    }
  }
}
