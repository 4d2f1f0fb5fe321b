/*
 * Lists the outcomes that an authentication attempt reports to its caller.
 */
package ch.callador.core.user.authentication.events

enum class AuthenticationEvent {
    GENERIC_ERROR,
    ENTER_EMAIL_PASSWORD,
    WRONG_LOGIN,
    SERVER_ERROR,
    AUTHENTICATED_WITH_SUCCESS,
    SELECT_CUSTOMER
}
