/*
 * Keeps only the access token of a login answer and hands it to the core authorization model.
 */
package ch.callador.api.user.authentication.converter

import ch.callador.api.user.authentication.model.AuthenticationResponseDto
import ch.callador.core.user.authorization.model.OauthAuthorization

internal fun AuthenticationResponseDto.toOauthAuthorization() = OauthAuthorization(
    accessToken = accessToken
)
