package ch.callador.core.user.profile.use_case

/**
 * Fetches the user profile from the server.
 */
interface UserProfileFetchUseCase {

    suspend fun fetch()
}
