/* Part of the backend stand-in (see BackendServer): interventions, the user's status in them, their attendees, collaborators and resolvers. */
package stand_in.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Reads and changes state.interventions (interventions.json): events with their statuses, the
 * intervention records, people and attendees. A user sees the interventions he is an attendee of;
 * his status there is his attendee record, so a status change shows in the detail, the list and
 * the attendees alike. Names and picket of people who are users come from state.users.
 */
object InterventionRoutes {

    private const val V = "api/v8/interventions"
    private const val ACTIVE = 1
    private const val FIRST_RESOLVER = 7
    private const val MISSION_CREATED = 9
    private const val IN_CHARGE = 10
    private val TRANSPORTS = setOf("CAR", "BIKE", "FOOT")
    private val ATTENDEE_STATUS_PATH = Regex("/(\\d+)/status/current")

    fun register(server: BackendServer) {
        val data = Data(server)

        server.route("GET", V) { call ->
            val userId = call.userId()
            val interventions = JsonArray()
            for (record in data.records()) {
                val attendee = data.attendee(userId, record.int("id")) ?: continue
                interventions.add(JsonObject().apply {
                    for (name in listOf("id", "title", "creationTime", "recordState", "place", "status", "area", "groups", "latitude", "longitude"))
                        add(name, record.get(name))
                    add("userStatus", data.status(data.event(record), attendee.currentStatusId()).withoutNext())
                })
            }
            server.json(JsonObject().apply { add("interventions", interventions) })
        }

        server.route("GET", "$V/{interventionId}") { call ->
            val (record, attendee) = data.visible(call)
            val event = data.event(record)
            server.json(record.deepCopy().apply {
                remove("eventId")
                remove("collaboratorIds")
                add("userRoles", attendee.get("roles"))
                add("userStatus", JsonObject().apply {
                    add("current", ref(attendee.currentStatusId()))
                    add("nextButtonLabel", event.get("nextButtonLabel"))
                    add("next", data.nextOf(record, attendee).map { ref(it) }.toJsonArray())
                })
            })
        }

        server.route("PUT", "$V/{interventionId}/user-status") { call ->
            val (record, attendee) = data.visible(call)
            if (record.getAsJsonObject("status").int("id") != ACTIVE) throw BadRequest("The intervention is finished")
            val body = call.body.takeIf { it.isJsonObject }?.asJsonObject ?: throw BadRequest("A status is required")
            val statusId = body.get("statusId")?.takeUnless { it.isJsonNull }?.asInt ?: throw BadRequest("A status is required")
            if (statusId !in data.nextOf(record, attendee)) throw BadRequest("Status $statusId can't follow your current status")
            val transport = body.get("transportType")?.takeUnless { it.isJsonNull }?.asString
            if (transport != null && transport !in TRANSPORTS) throw BadRequest("Unknown transport $transport")
            if (transport == null && data.status(data.event(record), statusId).get("transportRequired").asBoolean)
                throw BadRequest("This status needs a transport")
            attendee.getAsJsonObject("status").add("current", ref(statusId))
            attendee.addProperty("transportType", transport)
            val latitude = body.get("latitude")?.takeUnless { it.isJsonNull }
            val longitude = body.get("longitude")?.takeUnless { it.isJsonNull }
            if (latitude != null && longitude != null) {
                attendee.add("latitude", latitude)
                attendee.add("longitude", longitude)
            }
            server.empty()
        }

        server.route("GET", "$V/{interventionId}/event-statuses") { call ->
            val (record, _) = data.visible(call)
            val statuses = data.event(record).getAsJsonArray("statuses").map { it.asJsonObject.withoutNext() }
            server.json(JsonObject().apply { add("statuses", statuses.toJsonArray()) })
        }

        server.route("GET", "$V/{interventionId}/event-attendees") { call ->
            val (record, _) = data.visible(call)
            val eventRecords = data.records().filter { it.int("eventId") == record.int("eventId") }
            val attendees = eventRecords.flatMap { eventRecord ->
                data.attendees().map { it.asJsonObject }.filter { it.int("interventionId") == eventRecord.int("id") }.map { data.attendeeView(it, eventRecord) }
            }
            val interventions = eventRecords.map { eventRecord ->
                JsonObject().apply {
                    addProperty("id", eventRecord.int("id"))
                    add("area", eventRecord.objectOrNull("area")?.let { area ->
                        JsonObject().apply { add("id", area.get("id")); add("name", area.get("label")) }
                    } ?: JsonNull.INSTANCE)
                    add("group", eventRecord.get("groups")?.takeIf { it.isJsonArray && it.asJsonArray.size() > 0 }?.let {
                        val group = it.asJsonArray[0].asJsonObject
                        JsonObject().apply { add("id", group.get("id")); add("name", group.get("label")); add("iconName", group.get("iconName")) }
                    } ?: JsonNull.INSTANCE)
                }
            }
            server.json(JsonObject().apply {
                add("attendees", attendees.toJsonArray())
                add("interventions", interventions.toJsonArray())
            })
        }

        server.route("PATCH", "$V/{interventionId}/attendees") { call ->
            val (record, attendee) = data.visible(call)
            data.requireLeader(record, attendee)
            val operations = call.body.takeIf { it.isJsonArray }?.asJsonArray ?: throw BadRequest("A JSON-Patch list is required")
            val view = data.eventAttendeesByUser(record)
            for (element in operations) {
                val operation = element.asJsonObject
                if (operation.get("op")?.asString != "replace") throw BadRequest("Only replace is supported")
                val userId = ATTENDEE_STATUS_PATH.matchEntire(operation.get("path")?.asString ?: "")?.groupValues?.get(1)
                    ?: throw BadRequest("Unknown path ${operation.get("path")}")
                val target = view.get(userId)?.asJsonObject ?: throw BadRequest("User $userId is not an attendee")
                val statusId = operation.get("value")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt
                    ?: throw BadRequest("The value must be {\"id\": ...}")
                val targetRecord = data.record(target.int("interventionId"))
                if (statusId !in data.nextOf(targetRecord, target)) throw BadRequest("Status $statusId can't follow the status of user $userId")
            }
            JsonPatch.apply(view, operations)
            server.empty()
        }

        server.route("POST", "$V/{interventionId}/attendees/actions") { call ->
            val (record, attendee) = data.visible(call)
            data.requireLeader(record, attendee)
            val body = call.body.takeIf { it.isJsonObject }?.asJsonObject ?: throw BadRequest("An action is required")
            if (body.get("action")?.takeUnless { it.isJsonNull }?.asString != "realert") throw BadRequest("Unknown action ${body.get("action")}")
            val view = data.eventAttendeesByUser(record)
            val targets = (body.get("attendeesIds")?.takeIf { it.isJsonArray }?.asJsonArray ?: throw BadRequest("attendeesIds are required")).map { id ->
                val target = view.get(id.asString)?.asJsonObject ?: throw BadRequest("User $id is not an attendee")
                val targetRecord = data.record(target.int("interventionId"))
                if (data.status(data.event(targetRecord), target.currentStatusId()).int("type") != FIRST_RESOLVER)
                    throw BadRequest("User $id has already answered")
                target
            }
            targets.forEach { it.addProperty("alertCount", it.int("alertCount") + 1) }
            server.empty()
        }

        server.route("GET", "$V/{interventionId}/collaborators") { call ->
            val (record, _) = data.visible(call)
            val collaborators = record.getAsJsonArray("collaboratorIds").map { id ->
                val person = data.person(id.asInt)
                JsonObject().apply { for (name in listOf("id", "firstName", "lastName", "phone")) add(name, person.get(name)) }
            }
            server.json(JsonObject().apply { add("collaborators", collaborators.toJsonArray()) })
        }

        server.route("GET", "api/v8/resolvers") { call ->
            val userId = call.userId()
            val resolvers = data.people().filter { it.get("alertable").asBoolean && it.int("id") != userId }.map { data.resolverView(it.int("id")) }
            server.json(JsonObject().apply { add("resolvers", resolvers.toJsonArray()) })
        }

        server.route("POST", "$V/{interventionId}/resolvers") { call ->
            val (record, attendee) = data.visible(call)
            data.requireLeader(record, attendee)
            val ids = call.body.takeIf { it.isJsonObject }?.asJsonObject?.get("resolversIds")?.takeIf { it.isJsonArray }?.asJsonArray
                ?.map { it.asInt } ?: throw BadRequest("resolversIds are required")
            val alertable = data.people().filter { it.get("alertable").asBoolean }.map { it.int("id") }
            ids.firstOrNull { it !in alertable || it == call.userId() }?.let { throw BadRequest("Resolver $it can't be alerted") }
            val alerted = data.event(record).getAsJsonArray("statuses").map { it.asJsonObject }.first { it.int("type") == FIRST_RESOLVER }
            for (id in ids) {
                val existing = data.attendee(id, record.int("id"))
                if (existing != null) {
                    existing.addProperty("alertCount", existing.int("alertCount") + 1)
                } else {
                    data.attendees().add(JsonObject().apply {
                        addProperty("userId", id)
                        addProperty("interventionId", record.int("id"))
                        add("status", JsonObject().apply { add("current", ref(alerted.int("id"))) })
                        add("roles", JsonArray())
                        add("latitude", JsonNull.INSTANCE)
                        add("longitude", JsonNull.INSTANCE)
                        addProperty("alertCount", 1)
                    })
                }
            }
            server.empty()
        }
    }

    /** Lookups over state.interventions and state.users. */
    private class Data(private val server: BackendServer) {
        private fun root() = server.state.getAsJsonObject("interventions")

        fun records() = root().getAsJsonArray("records").map { it.asJsonObject }
        fun people() = root().getAsJsonArray("people").map { it.asJsonObject }
        fun attendees(): JsonArray = root().getAsJsonArray("attendees")

        fun record(id: Int) = records().firstOrNull { it.int("id") == id } ?: throw NotFound()

        fun event(record: JsonObject) =
            root().getAsJsonArray("events").map { it.asJsonObject }.first { it.int("id") == record.int("eventId") }

        fun status(event: JsonObject, id: Int) =
            event.getAsJsonArray("statuses").map { it.asJsonObject }.firstOrNull { it.int("id") == id }
                ?: throw BadRequest("Unknown status $id")

        fun attendee(userId: Int, interventionId: Int) = attendees().map { it.asJsonObject }
            .firstOrNull { it.int("userId") == userId && it.int("interventionId") == interventionId }

        /** The intervention of the path and the caller's attendee record there; 404 when he isn't one. */
        fun visible(call: Call): Pair<JsonObject, JsonObject> {
            val record = record(call.intParam("interventionId"))
            return record to (attendee(call.userId(), record.int("id")) ?: throw NotFound())
        }

        /** Only the one who created the mission or is in charge may act on others; a finished intervention takes no change. */
        fun requireLeader(record: JsonObject, attendee: JsonObject) {
            if (status(event(record), attendee.currentStatusId()).int("type") !in setOf(MISSION_CREATED, IN_CHARGE))
                throw BadRequest("Only the mission leader can do this")
            if (record.getAsJsonObject("status").int("id") != ACTIVE) throw BadRequest("The intervention is finished")
        }

        /** The statuses the attendee may move to: none once the intervention is finished. */
        fun nextOf(record: JsonObject, attendee: JsonObject): List<Int> {
            if (record.getAsJsonObject("status").int("id") != ACTIVE) return emptyList()
            return status(event(record), attendee.currentStatusId()).getAsJsonArray("next").map { it.asInt }
        }

        /**
         * The attendee records of the intervention's event keyed by user id (the JSON-Patch target:
         * the records themselves, so a patch changes them). A user attending two interventions of the
         * event is taken from this intervention.
         */
        fun eventAttendeesByUser(record: JsonObject): JsonObject {
            val eventIds = records().filter { it.int("eventId") == record.int("eventId") }.map { it.int("id") }
            val view = JsonObject()
            attendees().map { it.asJsonObject }.filter { it.int("interventionId") in eventIds }
                .sortedBy { it.int("interventionId") == record.int("id") }
                .forEach { view.add(it.int("userId").toString(), it) }
            return view
        }

        /** A person with the name and picket of the user of the same id, if there is one. */
        fun person(id: Int): JsonObject {
            val person = people().firstOrNull { it.int("id") == id }?.deepCopy() ?: JsonObject().apply { addProperty("id", id) }
            server.state.getAsJsonArray("users")?.map { it.asJsonObject }?.firstOrNull { it.int("id") == id }?.let { user ->
                person.add("firstName", user.get("firstName"))
                person.add("lastName", user.get("lastName"))
                person.add("picket", user.getAsJsonObject("profile")?.get("picket"))
                if (!person.has("phone")) person.add("phone", JsonNull.INSTANCE)
            }
            return person
        }

        fun attendeeView(attendee: JsonObject, record: JsonObject): JsonObject {
            val person = person(attendee.int("userId"))
            return JsonObject().apply {
                addProperty("id", attendee.int("userId"))
                addProperty("interventionId", record.int("id"))
                for (name in listOf("firstName", "lastName", "phone")) add(name, person.get(name) ?: JsonNull.INSTANCE)
                addProperty("picket", person.get("picket")?.asBoolean ?: false)
                add("roles", attendee.get("roles"))
                add("status", JsonObject().apply {
                    add("current", ref(attendee.currentStatusId()))
                    add("next", nextOf(record, attendee).map { ref(it) }.toJsonArray())
                })
                add("groups", person.get("groups") ?: JsonArray())
                add("latitude", attendee.get("latitude"))
                add("longitude", attendee.get("longitude"))
            }
        }

        fun resolverView(id: Int): JsonObject {
            val person = person(id)
            return JsonObject().apply {
                for (name in listOf("id", "firstName", "lastName", "phone")) add(name, person.get(name) ?: JsonNull.INSTANCE)
                addProperty("picket", person.get("picket")?.asBoolean ?: false)
                add("groups", person.get("functions"))
                add("areaGroups", person.getAsJsonArray("groups").map { group ->
                    JsonObject().apply { add("id", group.asJsonObject.get("id")); add("name", group.asJsonObject.get("label")) }
                }.toJsonArray())
            }
        }
    }

    private fun Call.userId() = user!!.int("id")

    private fun JsonObject.int(name: String) = get(name).asInt

    private fun JsonObject.objectOrNull(name: String) = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject.currentStatusId() = getAsJsonObject("status").getAsJsonObject("current").int("id")

    private fun JsonObject.withoutNext() = deepCopy().apply { remove("next") }

    private fun ref(id: Int) = JsonObject().apply { addProperty("id", id) }

    private fun List<JsonElement>.toJsonArray() = JsonArray().also { array -> forEach { array.add(it) } }
}
