package ch.callador.core.user.logout.tasks

/**
 * Local clean-up done after a logout.
 */
interface AfterLogoutTasks {

    fun executeTasks()
}
