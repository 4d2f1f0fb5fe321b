package ch.callador.api.user.profile.model

/**
 * @param expirationDate The date the user's certificate expires, as the server formats it.
 */
data class UserCertificateDto(
    val expirationDate: String?
)
