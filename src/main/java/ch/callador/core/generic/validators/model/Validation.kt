/*
 * Wraps the single pass-or-fail flag that each validator returns.
 */
package ch.callador.core.generic.validators.model

data class Validation(
    val isValid: Boolean
)
