/*
 * Carries one navigation argument, isBackEnabled, which defaults to true. It converts the argument
 * to and from a Bundle or a SavedStateHandle, using the same "isBackEnabled" key both ways. Both
 * from-methods treat a missing key as true, matching the constructor default, so an args object
 * with the default value round-trips even when the key was never written. The SavedStateHandle
 * path also rejects a key that is present but holds null.
 */
package com.callador.momentum.filters.interventions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InterventionsFiltersFragmentArgs(val isBackEnabled: Boolean = true) : NavArgs {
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
        fun fromBundle(bundle: Bundle): InterventionsFiltersFragmentArgs {
            bundle.classLoader = InterventionsFiltersFragmentArgs::class.java.classLoader
            val __isBackEnabled : Boolean
            if (bundle.containsKey("isBackEnabled")) {
                __isBackEnabled = bundle.getBoolean("isBackEnabled")
            } else {
                // A bundle without the key yields true, the same value the constructor uses when
                // no argument is given.
                __isBackEnabled = true
            }
            return InterventionsFiltersFragmentArgs(__isBackEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InterventionsFiltersFragmentArgs {
            val __isBackEnabled : Boolean?
            if (savedStateHandle.contains("isBackEnabled")) {
                __isBackEnabled = savedStateHandle["isBackEnabled"]
                // A SavedStateHandle can hold the key with a null value, so presence alone is not
                // enough; a stored null throws instead of falling back to true.
                if (__isBackEnabled == null) {
                    throw IllegalArgumentException("Argument \"isBackEnabled\" of type boolean does not support null values")
                }
            } else {
                __isBackEnabled = true
            }
            return InterventionsFiltersFragmentArgs(__isBackEnabled)
        }
    }
}
