package ch.callador.core.generic.event

/**
 * A value handed to observers once: after the first getIfNotHandled, later calls return null.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
