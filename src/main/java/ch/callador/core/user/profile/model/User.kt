/*
 * Holds a user's profile: names, certificate expiration and geolocation are fixed, while the three
 * flags can change.
 */
package ch.callador.core.user.profile.model

data class User(
    val firstName: String,
    val lastName: String,
    val certificateExpirationDate: String,
    var isPicket: Boolean,
    var hasEngagementManagementActive: Boolean,
    var hasEscalationActive: Boolean,
    val geolocation: UserGeolocation
)
