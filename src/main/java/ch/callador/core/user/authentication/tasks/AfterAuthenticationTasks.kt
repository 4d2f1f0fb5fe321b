package ch.callador.core.user.authentication.tasks

/**
 * Work done once a login has succeeded and its credentials are stored.
 */
interface AfterAuthenticationTasks {

    fun executeTasks()
}
