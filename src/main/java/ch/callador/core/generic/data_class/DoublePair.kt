package ch.callador.core.generic.data_class

import java.io.Serializable

/**
 * A current value with the value it had before, e.g. to mark a field that changed.
 */
data class DoublePair(
    val value: Double?,
    val oldValue: Double?
) : Serializable
