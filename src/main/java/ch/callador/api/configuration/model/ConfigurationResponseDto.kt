package ch.callador.api.configuration.model

/**
 * Container holding all configurable settings
 */
data class ConfigurationResponseDto(
    val engagementManagement: ConfigurationEngagementManagementDto?,
    val geolocation: ConfigurationGeolocationDto,
    val googleDirections: ConfigurationGoogleDirectionsDto,
    val map: ConfigurationMapDto?,
    val appNavigation: ConfigurationAppNavigationDto,
    val notification: ConfigurationNotificationDto
)
