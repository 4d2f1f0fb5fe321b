/* Part of the backend stand-in (see BackendServer): the app configuration and the emergency numbers. */
package stand_in.backend

import com.google.gson.JsonObject

/**
 * Reads state.configuration and state.emergencyNumbers (configuration.json). Both are open to
 * every client: the app reads them before anyone logs in.
 */
object ConfigurationRoutes {

    private const val V = "api/v8"

    fun register(server: BackendServer) {
        server.route("GET", "$V/configuration", needsUser = false) {
            server.json(server.state.getAsJsonObject("configuration"))
        }

        server.route("GET", "$V/emergency-number", needsUser = false) {
            server.json(JsonObject().apply { add("emergencyNumbers", server.state.get("emergencyNumbers")) })
        }
    }
}
