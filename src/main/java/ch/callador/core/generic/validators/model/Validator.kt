package ch.callador.core.generic.validators.model

/**
 * A check of one device or permission setting. validation is evaluated on every read.
 */
interface Validator {
    val validation: Validation
}
