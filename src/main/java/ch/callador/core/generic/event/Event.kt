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

    /**
     * getIfNotHandled in the property form most callers use (its JVM name keeps the two apart).
     */
    @get:JvmName("ifNotHandled")
    val ifNotHandled: T?
        get() = getIfNotHandled()
}
