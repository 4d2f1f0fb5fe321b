package com.callador.momentum.logout.use_case

import android.content.Context

import ch.callador.core.generic.exceptions.ServerAuthenticationErrorException
import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import ch.callador.core.user.logout.repository.LogoutRepository
import ch.callador.core.user.logout.tasks.AfterLogoutTasks
import ch.callador.core.user.logout.use_case.LogoutUseCase

import com.callador.momentum.generic.dialogs.GenericErrorAlertDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logout asked for by the user: the server session is ended first, then the local clean-up runs.
 * When the server cannot be reached the user stays logged in and an error dialog is shown on the
 * given (activity) context.
 */
class LogoutUseCaseImpl(
    private val context: Context,
    private val isAuthenticatedRepository: IsAuthenticatedRepository,
    private val logoutRepository: LogoutRepository,
    private val afterLogoutTasks: AfterLogoutTasks
) : LogoutUseCase {

    override fun logout() {
        CoroutineScope(Dispatchers.IO).launch {
            val isLoggedOut = try {
                // Without a stored authorization there is no server session to end.
                !isAuthenticatedRepository.isAuthenticated() || logoutRepository.logout()
            } catch (e: ServerAuthenticationErrorException) {
                // The server no longer accepts the token: the session is over already.
                true
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) {
                if (isLoggedOut) afterLogoutTasks.executeTasks() else GenericErrorAlertDialog.show(context)
            }
        }
    }
}
