package ch.callador.core.engagement_management.list.model

/**
 * One of the user's engagement profiles (pickets); enabled tells whether it is in use.
 */
data class EngagementProfile(
    val uuid: String,
    val name: String,
    val enabled: Boolean
)
