/* Part of the backend stand-in (see BackendServer): the legacy (CMS) pages and JSON of the app's host. */
package stand_in.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse

/**
 * Seeds state.legacy from legacy.json and serves what the app's legacy part loads with plain GETs
 * (PolUtils / GlobalsURL): the DAE list, the push token and position registrations, the emergency
 * search, the CMS web pages and their PDF files. Answers are snake_case, as the legacy app reads them.
 */
object LegacyRoutes {

    fun register(server: BackendServer) {
        val seed = javaClass.getResourceAsStream("/backend/legacy.json")!!.bufferedReader().use { it.readText() }
        server.state.add("legacy", JsonParser.parseString(seed).asJsonObject.apply {
            add("pushTokens", JsonObject())
            add("locations", JsonObject())
        })
        fun legacy() = server.state.getAsJsonObject("legacy")
        fun success(data: Any?) = JsonObject().apply {
            addProperty("success", true)
            add("data", server.gson.toJsonTree(data))
        }

        server.route("GET", "cms/poi", needsUser = false) { server.json(success(legacy().get("poi"))) }

        server.route("GET", "cms/push", needsUser = false) { call ->
            val device = call.query("device") ?: throw BadRequest("device missing")
            val token = call.query("token")?.takeIf { it.isNotEmpty() } ?: throw BadRequest("token missing")
            legacy().getAsJsonObject("pushTokens").addProperty(device, token)
            server.json(success(null))
        }

        server.route("GET", "cms/location", needsUser = false) { call ->
            val device = call.query("device") ?: throw BadRequest("device missing")
            val position = JsonObject().apply {
                addProperty("lat", call.query("lat")?.toDoubleOrNull() ?: throw BadRequest("lat missing"))
                addProperty("lng", call.query("lng")?.toDoubleOrNull() ?: throw BadRequest("lng missing"))
            }
            legacy().getAsJsonObject("locations").add(device, position)
            server.json(success(null))
        }

        // The emergencies are only for a logged-in user (the token is in the query).
        server.route("GET", "cms/emergencies", needsUser = false) { call ->
            if (call.query("token").isNullOrEmpty()) server.error(401)
            else server.json(success(legacy().getAsJsonArray("emergencies") ?: JsonArray()))
        }

        for ((path, title) in legacy().getAsJsonObject("pages").entrySet()) {
            server.route("GET", path, needsUser = false) { call ->
                val who = if (call.query("token").isNullOrEmpty()) "" else "<p>Logged in</p>"
                MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><title>${title.asString}</title></head><body><h1>${title.asString}</h1>$who</body></html>")
            }
        }

        // The documents' files (PDFs) the pages link to.
        for ((path, content) in legacy().getAsJsonObject("files").entrySet()) {
            server.route("GET", path, needsUser = false) {
                MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(content.asString)
            }
        }
    }
}
