/*
 * Sends one position per call to the continuous current location, together with this device's
 * identifier, on an IO coroutine. It then reports the outcome to the callback on the main thread.
 * Success calls onLocationSent, and any exception from the repository goes to onLocationNotSent
 * instead of being thrown.
 */
package com.callador.momentum.service.continuous_current_location.sender

import android.location.Location
import ch.callador.core.background_location.converter.toGpsInfo
import ch.callador.core.background_location.repository.BackgroundLocationRepository
import ch.callador.core.background_location.sender.LocationSender
import ch.callador.core.generic.information.DeviceInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends a position of this device to the server's continuous current location; the callback hears
 * the outcome on the main thread.
 */
class ContinuousCurrentLocationSender(
    private val deviceInformation: DeviceInformation,
    private val backgroundLocationRepository: BackgroundLocationRepository,
    private val callback: LocationSender.Callback
) : LocationSender {

    override fun send(location: Location) {
        CoroutineScope(Dispatchers.IO).launch {
            // Holds the caught exception, or null when the repository call returned normally.
            val error = try {
                backgroundLocationRepository.sendContinuousCurrentLocation(deviceInformation.uuid(), location.toGpsInfo())
                null
            } catch (e: Exception) {
                e
            }
            withContext(Dispatchers.Main) {
                if (error == null) callback.onLocationSent(location) else callback.onLocationNotSent(location, error)
            }
        }
    }
}
