package ch.callador.core.background_location.service

import android.content.Context

/**
 * Starts sending the current location continuously, when the user profile asks for it.
 */
interface ContinuousCurrentLocationStart {
    fun start(context: Context)
}
