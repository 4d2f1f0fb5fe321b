/*
 * Turns a patch operation into an org.json JSONObject by serializing it to JSON text with Gson and
 * then parsing that text.
 */
package ch.callador.api.api.patch.extensions

import ch.callador.api.api.patch.PatchOperation
import com.google.gson.GsonBuilder
import org.json.JSONObject

internal fun <T> PatchOperation<T>.toJsonObject() : JSONObject {
    val gson = GsonBuilder().create()
    val json = gson.toJson(this, PatchOperation::class.java)
    return JSONObject(json)
}
