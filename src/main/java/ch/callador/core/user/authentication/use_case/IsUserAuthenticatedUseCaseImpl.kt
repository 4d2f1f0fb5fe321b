/*
 * Passes both the one-time authentication check and its observable LiveData form straight to
 * IsAuthenticatedRepository, adding no logic.
 */
package ch.callador.core.user.authentication.use_case

import androidx.lifecycle.LiveData
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository

/**
 * Implementation of the use case.
 */
internal class IsUserAuthenticatedUseCaseImpl(
    private val isAuthenticatedRepository: IsAuthenticatedRepository
) : IsUserAuthenticatedUseCase {

    override fun isAuthenticated(): Boolean {
        return isAuthenticatedRepository.isAuthenticated()
    }

    override fun isAuthenticatedLiveData(): LiveData<Boolean> {
        return isAuthenticatedRepository.isAuthenticatedLiveData()
    }
}
