/*
 * Reports whether the user is authenticated by asking the authorization repository whether an
 * authorization is stored. It offers both a one-off check and a LiveData stream.
 */
package com.callador.momentum.login.regular.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import ch.callador.core.user.authorization.repository.AuthorizationRepository

class IsAuthenticatedRepositoryImpl(private val authorizationRepository: AuthorizationRepository) : IsAuthenticatedRepository {
    override fun isAuthenticated(): Boolean = authorizationRepository.isAuthorizationStored()

    /**
     * distinctUntilChanged drops repeats, so stored states true, true, false reach observers as
     * true then false.
     */
    override fun isAuthenticatedLiveData(): LiveData<Boolean> = Transformations.distinctUntilChanged(authorizationRepository.isAuthorizationStoredLiveData())
}
