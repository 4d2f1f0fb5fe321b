package com.callador.momentum.logout.use_case

import ch.callador.core.user.authentication.repository.IsAuthenticatedRepository
import ch.callador.core.user.logout.repository.LogoutRepository
import ch.callador.core.user.logout.tasks.AfterLogoutTasks
import ch.callador.core.user.logout.use_case.LogoutUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logout done by the app itself, without the user: the server is told when possible, but the
 * local clean-up always runs, whatever the server answers, and nothing is shown on failure.
 */
class AutomaticLogoutUseCase(
    private val isAuthenticatedRepository: IsAuthenticatedRepository,
    private val logoutRepository: LogoutRepository,
    private val afterLogoutTasks: AfterLogoutTasks
) : LogoutUseCase {

    override fun logout() {
        CoroutineScope(Dispatchers.IO).launch {
            if (isAuthenticatedRepository.isAuthenticated()) {
                runCatching { logoutRepository.logout() }
            }
            withContext(Dispatchers.Main) { afterLogoutTasks.executeTasks() }
        }
    }
}
