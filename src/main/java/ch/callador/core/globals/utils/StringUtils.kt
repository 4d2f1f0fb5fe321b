/*
 * Joins the non-null strings with a separator and returns null if none remain. For example,
 * concat("-", "a", null, "b") gives "a-b".
 */
package ch.callador.core.globals.utils

object StringUtils {
    fun concat(separator: String,vararg strings : String?) : String? {
        val list = strings.filterNotNull()

        return if (list.isEmpty())
            null
        else
            list.joinToString(separator)
    }
}
