package ch.callador.api.user_distance.model

import com.google.gson.annotations.SerializedName

/**
 * @param travelMode "DRIVING" or "WALKING".
 */
data class DirectionsStepDto(
    @SerializedName("travel_mode")
    val travelMode: String
)
