package ch.callador.api.user.authentication.model

/**
 * The answer to a successful login: the token to send as "Authorization: Bearer <accessToken>".
 */
data class AuthenticationResponseDto(
    val accessToken: String
)
