package ch.callador.core.generic.data_class

import java.io.Serializable

/**
 * A current value with the value it had before, e.g. to mark a field that changed.
 */
data class StringPair(
    val value: String?,
    val oldValue: String?
) : Serializable
