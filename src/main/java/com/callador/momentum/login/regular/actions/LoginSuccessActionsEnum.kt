/*
 * Three constants naming actions after a successful login; this code gives them no behaviour.
 */
package com.callador.momentum.login.regular.actions

enum class LoginSuccessActionsEnum {
    FINISH_ACTIVITY_OPEN_MAIN_ACTIVITY,
    FINISH_ACTIVITY_OPEN_CONFIGURATION,
    POP_FRAGMENT
}
