package ch.callador.core.user.authorization.model

/**
 * The token returned by a successful login; it is sent as "Authorization: Bearer <accessToken>".
 */
data class OauthAuthorization(
    val accessToken: String
)
