/*
 * Holds the API path constants and URL pieces used to build requests, grouped by feature area.
 */
package ch.callador.api.api.endpoint

import ch.callador.core.globals.configuration.Configuration

@Suppress("TooManyFunctions")
object Endpoints {
    /**
     * Two version prefixes are kept apart, so API_SHARED_VERSION and API_VERSION can change
     * independently.
     */
    const val API_SHARED_VERSION = "api/v2"
    const val API_VERSION = "api/v8"

    /**
     * A fixed plain-HTTP address on port 3000, unlike baseUrl, which uses HTTPS and comes from
     * configuration.
     */
    const val BASE_URL_MOCK = "http://10.0.2.2:3000/"

    /**
     * Computed from Configuration.CMS_HOST on each access, so it is not a compile-time constant;
     * the trailing slash lets relative paths such as "auth" follow it directly.
     */
    val baseUrl: String get() {
        return "https://${Configuration.CMS_HOST}/"
    }

    // Main
    const val TEST_PUSH = "test/push"

    // Configuration
    const val CONFIGURATION = "configuration"
    const val EMERGENCY_NUMBERS = "emergency-number"

    // Auth
    const val AUTH = "auth"
    /**
     * Built from AUTH, so its value is "auth/refresh" and it follows any rename of AUTH.
     */
    const val AUTH_REFRESH = "$AUTH/refresh"

    // User
    const val ATTENDEES = "attendees"
    const val SETTINGS = "settings"
    const val DEVICES = "devices"

    const val CONTINUOUS_CURRENT_LOCATION = "continuous-current-location"
    const val CURRENT_LOCATION = "current-location"

    /**
     * PATCH_PATH_ values start with a slash and use camelCase segments, unlike the slash-free,
     * hyphenated resource names around them.
     */
    const val PATCH_PATH_USER_CONTINUOUS_GEOLOCATION = "/engagement/geolocation"
    const val PATCH_PATH_USER_PICKET = "/picket"
    const val PATCH_PATH_USER_ENGAGEMENT_MANAGEMENT = "/engagementManagement/active"
    const val PATCH_PATH_USER_NOTIFICATION_ESCALATION = "/notification/escalation/active"

    // Attendees
    const val PATCH_PATH_AVAILABILITY_DAYS_WEEK = "/availability/daysWeek"
    const val PATCH_PATH_AVAILABILITY_TYPE = "/availability/type"
    const val PATCH_PATH_AREA_ALL = "/areas/all"
    const val PATCH_PATH_AREAS = "/areas/selected"
    const val PATCH_PATH_ATTENDEES_STATUS = "/status/current"

    // Engagement
    const val ACTIONS = "actions"
    const val ENGAGEMENT_PROFILES = "engagement-profiles"
    const val PATCH_PATH_ENGAGEMENT_PROFILE_ENABLED = "/enabled"

    // Event
    const val EVENT_ATTENDEES = "event-attendees"
    const val EVENT_STATUSES = "event-statuses"
    const val TIMEFRAMES_AREAS = "timeframes-areas"
    const val TIMEFRAMES_GROUPS = "timeframes-groups"
    const val TIMEFRAMES = "timeframes"

    // Area
    const val AREAS = "areas"

    // Notification
    const val INTERVENTIONS = "interventions"
    const val USER_STATUS = "user-status"

    // Collaborator
    const val GROUPS = "groups"
    const val POI = "pois"
    const val COLLABORATORS = "collaborators"
    const val RESOLVERS = "resolvers"
    const val PATCH_PATH_GROUPS = "/groups"

    // Log
    const val NOTIFICATIONS = "notifications"
    const val USER_PROFILE = "user-profile"
    const val LOGOUT = "logout"
}
