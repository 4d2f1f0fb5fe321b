/*
 * Refreshes the user profile and then starts continuous location tracking with the stored context.
 */
package ch.callador.core.user.profile.use_case

import android.content.Context
import ch.callador.core.background_location.service.ContinuousCurrentLocationStart
import ch.callador.core.user.profile.repository.UserProfileRepository

class UserProfileFetchUseCaseImpl(
    private val context: Context,
    private val userProfileRepository: UserProfileRepository,
    private val continuousCurrentLocationStart: ContinuousCurrentLocationStart
) : UserProfileFetchUseCase {
    override suspend fun fetch() {
        userProfileRepository.fetch()
        // Runs only after the repository fetch returns; if fetch throws, tracking is not started.
        continuousCurrentLocationStart.start(context)
    }
}
