/* Part of the backend stand-in (see BackendServer): JSON-Patch (RFC 6902) as the app sends it. */
package stand_in.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Applies the operations "add", "replace" and "remove" of a JSON-Patch document to [target], in
 * order. A path that leads nowhere or an unknown operation is a [BadRequest].
 */
object JsonPatch {

    /**
     * A failing operation leaves the earlier ones applied to target, whereas RFC 6902 applies a
     * patch all or nothing.
     */
    fun apply(target: JsonElement, operations: JsonArray) {
        for (element in operations) {
            val operation = element.asJsonObject
            val op = operation.get("op")?.asString ?: throw BadRequest("missing op")
            val path = operation.get("path")?.asString ?: throw BadRequest("missing path")
            val tokens = path.split("/").drop(1).map { it.replace("~1", "/").replace("~0", "~") }
            // RFC 6902 lets an empty path name the whole document; here it is refused.
            if (tokens.isEmpty()) throw BadRequest("empty path")
            val parent = tokens.dropLast(1).fold(target) { node, token -> child(node, token) ?: throw BadRequest("no $path") }
            val last = tokens.last()
            // move, copy and test, which RFC 6902 defines, land in else and are refused.
            when (op) {
                "add", "replace" -> set(parent, last, operation.get("value") ?: throw BadRequest("missing value"), op == "add")
                "remove" -> remove(parent, last)
                else -> throw BadRequest("unsupported op $op")
            }
        }
    }

    private fun child(node: JsonElement, token: String): JsonElement? = when {
        node is JsonObject -> node.get(token)
        node is JsonArray -> token.toIntOrNull()?.takeIf { it in 0 until node.size() }?.let { node.get(it) }
        else -> null
    }

    private fun set(parent: JsonElement, token: String, value: JsonElement, add: Boolean) {
        when (parent) {
            is JsonObject -> {
                if (!add && !parent.has(token)) throw BadRequest("no member $token")
                parent.add(token, value)
            }
            is JsonArray -> when {
                add && token == "-" -> parent.add(value)
                add -> insert(parent, index(parent, token, parent.size()), value)
                else -> parent.set(index(parent, token, parent.size() - 1), value)
            }
            else -> throw BadRequest("not a container at $token")
        }
    }

    private fun remove(parent: JsonElement, token: String) {
        when (parent) {
            is JsonObject -> parent.remove(token) ?: throw BadRequest("no member $token")
            is JsonArray -> parent.remove(index(parent, token, parent.size() - 1))
            else -> throw BadRequest("not a container at $token")
        }
    }

    private fun index(array: JsonArray, token: String, max: Int): Int =
        token.toIntOrNull()?.takeIf { it in 0..max } ?: throw BadRequest("bad index $token of ${array.size()}")

    private fun insert(array: JsonArray, index: Int, value: JsonElement) {
        val tail = (index until array.size()).map { array.get(it) }
        repeat(tail.size) { array.remove(array.size() - 1) }
        array.add(value)
        tail.forEach { array.add(it) }
    }
}
