package ch.callador.core.user.logout.use_case

/**
 * Starts the logout and returns at once; the outcome is shown by the implementation.
 */
interface LogoutUseCase {

    fun logout()
}
