/* Part of the backend stand-in (see BackendServer): engagement management (areas, groups, profiles, time frames). */
package stand_in.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

/**
 * Reads and changes state.engagement (seeded from engagement.json). Engagement profiles and time
 * frames belong to a user (their userId is the id of the user the token was issued to).
 */
object EngagementRoutes {

    private const val V = "api/v8"
    private val WEEK_DAYS = setOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
    private val TIME = Regex("([01]\\d|2[0-3]):[0-5]\\d")

    /** The paths a profile patch may change, and the one a profile's group patch may change. */
    private val PROFILE_PATHS = setOf("/enabled", "/areas/selected", "/groups")
    private val PROFILE_GROUP_PATHS = setOf("/areas/selected")

    fun register(server: BackendServer) {
        fun engagement() = server.state.getAsJsonObject("engagement")

        server.route("GET", "$V/areas") { server.json(obj("areas", engagement().get("areas"))) }

        server.route("GET", "$V/groups") { server.json(obj("groups", engagement().get("groups"))) }

        server.route("GET", "$V/timeframes-groups") {
            val groups = JsonArray()
            engagement().getAsJsonArray("timeframesGroups").map { it.asJsonObject }.forEach { group ->
                groups.add(group.deepCopy().apply { remove("areaIds") })
            }
            server.json(obj("timeframesGroups", groups))
        }

        server.route("GET", "$V/timeframes-groups/{groupId}/timeframes-areas") { call ->
            val group = timeFrameGroup(engagement(), call.intParam("groupId")) ?: throw NotFound()
            val areas = JsonArray()
            group.getAsJsonArray("areaIds").forEach { id -> findArea(engagement().getAsJsonArray("areas"), id.asInt)?.let { areas.add(it) } }
            server.json(obj("areas", areas))
        }

        server.route("GET", "$V/engagement-profiles") { call ->
            val profiles = JsonArray()
            engagement().getAsJsonArray("engagementProfiles").map { it.asJsonObject }
                .filter { it.get("userId") == userId(call) }
                .forEach { profiles.add(profileView(it)) }
            server.json(obj("engagementProfiles", profiles))
        }

        server.route("GET", "$V/engagement-profiles/{uuid}") { call ->
            server.json(profileView(profile(engagement(), call)))
        }

        server.route("PATCH", "$V/engagement-profiles/{uuid}") { call ->
            val profile = profile(engagement(), call)
            commit(profile, patched(profile, call.body.asJsonArray, PROFILE_PATHS) { checkSelection(engagement(), it) })
            server.empty()
        }

        server.route("GET", "$V/engagement-profiles/{uuid}/groups/{groupId}") { call ->
            val groupId = call.intParam("groupId")
            val group = profileGroup(profile(engagement(), call), groupId) ?: newProfileGroup(groupId)
            server.json(group)
        }

        server.route("PATCH", "$V/engagement-profiles/{uuid}/groups/{groupId}") { call ->
            val groupId = call.intParam("groupId")
            if (engagement().getAsJsonArray("groups").none { it.asJsonObject.get("id").asInt == groupId }) throw NotFound()
            val profile = profile(engagement(), call)
            val group = profileGroup(profile, groupId)
                ?: newProfileGroup(groupId).also { profile.getAsJsonArray("groupsAreas").add(it) }
            commit(group, patched(group, call.body.asJsonArray, PROFILE_GROUP_PATHS) { checkAreas(engagement(), it) })
            server.empty()
        }

        server.route("GET", "$V/timeframes") { call ->
            val timeFrames = JsonArray()
            userTimeFrames(engagement(), call).forEach { timeFrames.add(it.deepCopy().apply { remove("userId") }) }
            server.json(obj("timeFrames", timeFrames).apply { add("maxTimeFrames", engagement().get("maxTimeFrames")) })
        }

        server.route("POST", "$V/timeframes") { call ->
            val max = engagement().get("maxTimeFrames").asInt
            if (userTimeFrames(engagement(), call).size >= max) throw BadRequest("No more than $max time frames")
            val timeFrame = timeFrame(engagement(), call.body.asJsonObject)
            timeFrame.addProperty("id", UUID.randomUUID().toString())
            timeFrame.add("userId", userId(call))
            engagement().getAsJsonArray("timeFrames").add(timeFrame)
            server.empty(201)
        }

        server.route("PUT", "$V/timeframes/{timeFrameId}") { call ->
            val saved = userTimeFrame(engagement(), call)
            for ((key, value) in timeFrame(engagement(), call.body.asJsonObject).entrySet()) saved.add(key, value)
            server.empty()
        }

        server.route("DELETE", "$V/timeframes/{timeFrameId}") { call ->
            engagement().getAsJsonArray("timeFrames").remove(userTimeFrame(engagement(), call))
            server.empty()
        }
    }

    private fun obj(name: String, value: JsonElement) = JsonObject().apply { add(name, value) }

    private fun userId(call: Call): JsonElement = call.user!!.get("id")

    private fun profile(engagement: JsonObject, call: Call): JsonObject =
        engagement.getAsJsonArray("engagementProfiles").map { it.asJsonObject }
            .firstOrNull { it.get("uuid").asString == call.param("uuid") && it.get("userId") == userId(call) }
            ?: throw NotFound()

    /** A profile as the app reads it: without its owner and its groups' areas. */
    private fun profileView(profile: JsonObject) = profile.deepCopy().apply {
        remove("userId")
        remove("groupsAreas")
    }

    private fun profileGroup(profile: JsonObject, groupId: Int): JsonObject? =
        profile.getAsJsonArray("groupsAreas").map { it.asJsonObject }.firstOrNull { it.get("id").asInt == groupId }

    private fun newProfileGroup(groupId: Int) = JsonObject().apply {
        addProperty("id", groupId)
        add("areas", obj("selected", JsonArray()))
    }

    /**
     * A copy of [target] with [operations] applied, when each of them targets one of [paths] and
     * the result passes [check]; a BadRequest otherwise.
     */
    private fun patched(target: JsonObject, operations: JsonArray, paths: Set<String>, check: (JsonObject) -> Unit): JsonObject {
        for (operation in operations) {
            val path = operation.asJsonObject.get("path")?.asString
            if (path !in paths) throw BadRequest("Can't change $path")
        }
        val copy = target.deepCopy()
        JsonPatch.apply(copy, operations)
        try {
            check(copy)
        } catch (e: RuntimeException) {
            if (e is BadRequest) throw e
            throw BadRequest("malformed value")
        }
        return copy
    }

    private fun commit(target: JsonObject, changed: JsonObject) {
        for ((key, value) in changed.entrySet()) target.add(key, value)
    }

    /** The selected areas must be leaf areas of the tree and the selected groups selectable groups. */
    private fun checkSelection(engagement: JsonObject, profile: JsonObject) {
        if (!profile.get("enabled").isJsonPrimitive || !profile.get("enabled").asJsonPrimitive.isBoolean)
            throw BadRequest("enabled must be a boolean")
        checkAreas(engagement, profile)
        val selectable = engagement.getAsJsonArray("groups").map { it.asJsonObject }
            .filter { it.get("selectable").asBoolean }.map { it.get("id").asInt }
        for (group in profile.getAsJsonArray("groups"))
            if (group.asJsonObject.get("id").asInt !in selectable) throw BadRequest("Group ${group.asJsonObject.get("id")} can't be selected")
    }

    private fun checkAreas(engagement: JsonObject, owner: JsonObject) {
        for (area in owner.getAsJsonObject("areas").getAsJsonArray("selected")) {
            val id = area.asJsonObject.get("id").asInt
            val found = findArea(engagement.getAsJsonArray("areas"), id)
            val children = found?.get("areas")
            if (found == null || (children != null && children.isJsonArray && children.asJsonArray.size() > 0))
                throw BadRequest("Area $id is not a leaf area")
        }
    }

    /** Depth-first search of the areas tree. */
    private fun findArea(areas: JsonArray, id: Int): JsonObject? {
        for (element in areas) {
            val area = element.asJsonObject
            if (area.get("id").asInt == id) return area
            val children = area.get("areas")
            if (children != null && children.isJsonArray) findArea(children.asJsonArray, id)?.let { return it }
        }
        return null
    }

    private fun timeFrameGroup(engagement: JsonObject, id: Int): JsonObject? =
        engagement.getAsJsonArray("timeframesGroups").map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }

    private fun userTimeFrames(engagement: JsonObject, call: Call): List<JsonObject> =
        engagement.getAsJsonArray("timeFrames").map { it.asJsonObject }.filter { it.get("userId") == userId(call) }

    private fun userTimeFrame(engagement: JsonObject, call: Call): JsonObject =
        userTimeFrames(engagement, call).firstOrNull { it.get("id").asString == call.param("timeFrameId") }
            ?: throw NotFound()

    /**
     * A time frame from a body {daysOfWeek, timeSlot: {startTime, endTime}, group: {id}?, areas: [{id}]}:
     * the group and the areas get their names; the areas must be areas of the group.
     */
    private fun timeFrame(engagement: JsonObject, body: JsonObject): JsonObject {
        val days = body.getAsJsonArray("daysOfWeek") ?: throw BadRequest("missing daysOfWeek")
        if (days.any { it.asString !in WEEK_DAYS }) throw BadRequest("bad daysOfWeek")
        val slot = body.getAsJsonObject("timeSlot") ?: throw BadRequest("missing timeSlot")
        for (name in listOf("startTime", "endTime"))
            if (slot.get(name)?.asString?.matches(TIME) != true) throw BadRequest("bad $name")
        val groupId = body.get("group")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt
        val group = groupId?.let { timeFrameGroup(engagement, it) ?: throw BadRequest("no group $it") }
        val groupAreas = JsonArray().apply {
            group?.getAsJsonArray("areaIds")?.forEach { id -> findArea(engagement.getAsJsonArray("areas"), id.asInt)?.let { add(it) } }
        }
        val areas = JsonArray()
        for (area in body.getAsJsonArray("areas") ?: JsonArray()) {
            val id = area.asJsonObject.get("id").asInt
            val found = findArea(groupAreas, id) ?: throw BadRequest("Area $id is not in the group")
            areas.add(JsonObject().apply { addProperty("id", id); add("name", found.get("name")) })
        }
        return JsonObject().apply {
            add("daysOfWeek", days)
            add("timeSlot", JsonObject().apply { add("startTime", slot.get("startTime")); add("endTime", slot.get("endTime")) })
            add("group", group?.let { JsonObject().apply { add("id", it.get("id")); add("name", it.get("name")) } })
            add("areas", areas)
        }
    }
}
