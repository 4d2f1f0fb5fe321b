/* Part of the backend stand-in (see BackendServer): login, logout, user profile, shared customers, notifications, devices, locations, directions. */
package stand_in.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Reads and changes state.users, state.sharedCustomers and state.devices (users.json) and
 * state.notifications (configuration.json). A fault while answering (e.g. a broken user record)
 * answers 500, as a real server would.
 */
object UserRoutes {

    private const val V = "api/v8"

    /** The profile patch paths the app sends, and where they lead in a user's profile. */
    private val PROFILE_PATHS = mapOf(
        "/picket" to "/picket",
        "/notification/escalation/active" to "/notification/escalation/active",
        "/engagementManagement/active" to "/engagementManagement/active",
        "/engagement/geolocation" to "/geolocation/continuous/active"
    )

    /** Speed (m/s) and detour over the straight line of each directions mode; walks stop at 100 km. */
    private val MODES = mapOf("driving" to Pair(13.9, 1.3), "walking" to Pair(1.4, 1.2))
    private const val MAX_WALKING_METERS = 100_000

    fun register(server: BackendServer) {
        fun users() = server.state.getAsJsonArray("users").map { it.asJsonObject }
        fun devices() = server.state.getAsJsonObject("devices")

        server.answer("POST", "$V/auth", needsUser = false) { call ->
            val email = call.body.string("email")
            val password = call.body.string("password")
            if (email.isNullOrBlank() || password.isNullOrBlank()) throw BadRequest("E-mail and password are required")
            val user = users().firstOrNull { it.get("email").asString.equals(email, true) && it.get("password").asString == password }
                ?: return@answer server.error(401)
            server.json(JsonObject().apply { addProperty("accessToken", server.issueToken(user)) })
        }

        server.answer("POST", "$V/logout") { call ->
            server.revokeToken(call.token!!)
            server.empty()
        }

        server.answer("GET", "$V/user-profile") { call -> server.json(profileView(call.user!!)) }

        server.answer("PATCH", "$V/user-profile") { call ->
            val profile = call.user!!.getAsJsonObject("profile")
            val operations = JsonArray()
            for (element in call.body.asJsonArray) {
                val operation = element.asJsonObject.deepCopy()
                val path = PROFILE_PATHS[operation.get("path")?.asString] ?: throw BadRequest("Unknown profile field ${operation.get("path")}")
                if (operation.get("value")?.let { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean } != true) throw BadRequest("$path takes true or false")
                if (path.startsWith("/geolocation") && !profile.getAsJsonObject("geolocation").getAsJsonObject("continuous").get("editable").asBoolean)
                    throw BadRequest("Continuous geolocation can't be changed for this user")
                operation.addProperty("path", path)
                operations.add(operation)
            }
            val patched = profile.deepCopy()
            JsonPatch.apply(patched, operations)
            call.user!!.add("profile", patched)
            server.empty()
        }

        server.answer("GET", "api/v2/customers", needsUser = false) { call ->
            val email = call.request.getHeader("email")
            val password = call.request.getHeader("password")
            if (email.isNullOrBlank() || password.isNullOrBlank()) throw BadRequest("E-mail and password are required")
            val user = users().firstOrNull { it.get("email").asString.equals(email, true) && it.get("password").asString == password }
                ?: return@answer server.error(401)
            val ids = user.getAsJsonArray("sharedCustomerIds").map { it.asInt }
            val customers = JsonArray()
            server.state.getAsJsonArray("sharedCustomers").map { it.asJsonObject }.filter { it.get("id").asInt in ids }.forEach {
                customers.add(JsonObject().apply {
                    add("name", it.get("name"))
                    // Every customer lives on this stand-in: its host is the one the request came to
                    // (Host over HTTP/1.1, :authority over HTTP/2).
                    addProperty("host", call.request.getHeader("Host") ?: call.request.getHeader(":authority")
                        ?: call.request.requestUrl!!.let { url -> "${url.host}:${url.port}" })
                })
            }
            server.json(JsonObject().apply { add("customers", customers) })
        }

        server.answer("POST", "$V/notifications/{notificationId}") { call ->
            val notification = server.state.getAsJsonArray("notifications").map { it.asJsonObject }
                .firstOrNull { it.get("id").asString == call.param("notificationId") && it.get("userId") == call.user!!.get("id") }
                ?: throw NotFound()
            val appUUID = call.body.string("appUUID")
            val receivingTime = call.body.string("receivingTime")
            if (appUUID.isNullOrBlank() || receivingTime.isNullOrBlank()) throw BadRequest("appUUID and receivingTime are required")
            notification.getAsJsonArray("receipts").add(JsonObject().apply {
                addProperty("appUUID", appUUID)
                addProperty("receivingTime", receivingTime)
            })
            server.empty()
        }

        server.answer("POST", "$V/test/push") { call ->
            val notifications = server.state.getAsJsonArray("notifications")
            notifications.add(JsonObject().apply {
                addProperty("id", "test-${notifications.size() + 1}")
                add("userId", call.user!!.get("id"))
                addProperty("code", "TEST_PUSH")
                addProperty("title", "Test")
                add("receipts", JsonArray())
            })
            server.empty()
        }

        server.answer("PUT", "$V/devices/{deviceId}/settings") { call ->
            val settings = call.body.takeIf { it.isJsonObject }?.asJsonObject
            if (settings?.string("sendingTime").isNullOrBlank()) throw BadRequest("sendingTime is required")
            device(devices(), call.param("deviceId"), call).add("settings", settings)
            server.empty()
        }

        server.answer("POST", "$V/continuous-current-location") { call ->
            val location = call.body.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy()
            val deviceUuid = location?.string("deviceUuid")
            if (deviceUuid.isNullOrBlank()) throw BadRequest("deviceUuid is required")
            location!!.remove("deviceUuid")
            device(devices(), deviceUuid, call).add("currentLocation", location)
            server.empty()
        }

        server.answer("GET", "$V/directions", needsUser = false) { call ->
            val directions = server.state.getAsJsonObject("configuration").getAsJsonObject("googleDirections")
            // Only a "lat,lng" pair is read here, so an address or place name gives
            // INVALID_REQUEST, unlike Google Directions, which geocodes it.
            val origin = call.query("origin")?.coordinates()
            val destination = call.query("destination")?.coordinates()
            // Only driving and walking are known here; bicycling or transit, which Google
            // Directions serves, give INVALID_REQUEST.
            val mode = MODES[call.query("mode") ?: "driving"]
            val status = when {
                !directions.get("enabled").asBoolean || call.query("key") != directions.get("apiKey").asString -> "REQUEST_DENIED"
                origin == null || destination == null || mode == null -> "INVALID_REQUEST"
                else -> "OK"
            }
            val routes = JsonArray()
            if (status == "OK") {
                // No road network is used, unlike Google Directions: the length is the
                // great-circle distance times the mode's detour, and the time is that length over
                // the mode's speed. For example, 10 km driving gives 13 000 m and 935 s.
                val meters = (meters(origin!!, destination!!) * mode!!.second).roundToInt()
                if (call.query("mode") != "walking" || meters <= MAX_WALKING_METERS) routes.add(route(meters, (meters / mode.first).roundToInt(), call.query("mode") ?: "driving"))
            }
            server.json(JsonObject().apply {
                addProperty("status", if (status == "OK" && routes.size() == 0) "ZERO_RESULTS" else status)
                add("routes", routes)
            })
        }
    }

    private fun BackendServer.answer(method: String, pattern: String, needsUser: Boolean = true, handler: (Call) -> okhttp3.mockwebserver.MockResponse) =
        route(method, pattern, needsUser) { call ->
            try {
                handler(call)
            } catch (e: BadRequest) {
                throw e
            } catch (e: NotFound) {
                throw e
            } catch (e: RuntimeException) {
                error(500)
            }
        }

    private fun JsonElement.string(name: String): String? =
        takeIf { it.isJsonObject }?.asJsonObject?.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /** The profile as the app reads it: names and certificate beside the profile's flags. */
    private fun profileView(user: JsonObject) = JsonObject().apply {
        add("firstName", user.get("firstName"))
        add("lastName", user.get("lastName"))
        add("certificate", user.get("certificate"))
        for ((key, value) in user.getAsJsonObject("profile").entrySet()) add(key, value.deepCopy())
    }

    /** The device record, made on first use; a device belongs to the user who last reported from it. */
    private fun device(devices: JsonObject, deviceId: String, call: Call): JsonObject =
        (devices.getAsJsonObject(deviceId) ?: JsonObject().also { devices.add(deviceId, it) })
            .apply { add("userId", call.user!!.get("id")) }

    private fun String.coordinates(): Pair<Double, Double>? =
        split(",").mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }?.let { Pair(it[0], it[1]) }

    /** Great-circle distance in metres. */
    private fun meters(from: Pair<Double, Double>, to: Pair<Double, Double>): Double {
        val dLat = Math.toRadians(to.first - from.first)
        val dLng = Math.toRadians(to.second - from.second)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(from.first)) * cos(Math.toRadians(to.first)) * sin(dLng / 2).pow(2)
        return 2 * 6_371_000 * asin(sqrt(a))
    }

    /** A route of one leg and one step, in the answer format of Google Directions. */
    private fun route(meters: Int, seconds: Int, mode: String): JsonObject {
        // Each distance and duration holds only a value, with no text, and the step has no
        // polyline or start and end locations, all of which Google Directions answers carry.
        fun value(v: Int) = JsonObject().apply { addProperty("value", v) }
        val step = JsonObject().apply {
            add("distance", value(meters))
            add("duration", value(seconds))
            add("travel_mode", JsonPrimitive(mode.uppercase()))
        }
        val leg = JsonObject().apply {
            add("distance", value(meters))
            add("duration", value(seconds))
            add("steps", JsonArray().apply { add(step) })
        }
        return JsonObject().apply { add("legs", JsonArray().apply { add(leg) }) }
    }
}
