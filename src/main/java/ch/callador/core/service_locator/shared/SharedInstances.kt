/*
 * Caches one object per runtime class, returning the first stored instance for that class until
 * destroyInstanceOf removes it.
 */
package ch.callador.core.service_locator.shared

class SharedInstances {

    companion object {
        private val INSTANCES = hashMapOf<String, Any>()

        fun <T> getInstanceOf(item: T) : T {
            // The key format matches destroyInstanceOf, which also uses Class.toString.
            val instanceName = item!!::class.java.toString()
            if(!INSTANCES.containsKey(instanceName)) {
                INSTANCES[instanceName] = item
            }
            return INSTANCES[instanceName]!! as T
        }

        fun <T> destroyInstanceOf(type: Class<T>) {
            INSTANCES.remove(type.toString())
        }
    }
}
