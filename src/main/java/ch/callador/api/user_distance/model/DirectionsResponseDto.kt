package ch.callador.api.user_distance.model

/**
 * @param status "OK" when routes were found, otherwise the reason there are none
 * (e.g. "ZERO_RESULTS", "REQUEST_DENIED").
 */
data class DirectionsResponseDto(
    val status: String,
    val routes: List<DirectionsRouteDto>
)
