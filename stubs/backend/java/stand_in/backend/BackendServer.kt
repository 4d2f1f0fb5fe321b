/*
 * Stand-in for the customer server that the app's api layer calls (https://{host}/api/v8/..., api/v2 for
 * shared customers): it can't be had here. A small working server on 127.0.0.1 with its own certificate,
 * holding its state in memory, seeded from the JSON files in stubs/backend/resources/backend/.
 */
package stand_in.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The server: routes registered by the files of this package (see [Routes]), the state seeded
 * from the data files, and the tokens it issued. Answers 404 to a path it doesn't know and 401
 * to a route that needs a user when no valid token is sent.
 */
class BackendServer {

    /** The whole state, one top-level member per seed file (users, configuration, interventions, ...). */
    val state = JsonObject()
    val gson: Gson = GsonBuilder().serializeNulls().create()

    private val server = MockWebServer()
    private val routes = mutableListOf<Route>()
    private val tokens = mutableMapOf<String, JsonObject>()

    /** A path (such as "api/v8/configuration") answered with 500 while set: a server fault, for a test. */
    @Volatile var failing: String? = null

    /** "127.0.0.1:port": what the app's host setting (Configuration.CMS_HOST) is set to. */
    val host: String get() = "127.0.0.1:${server.port}"

    init {
        for (name in SEED_FILES) {
            val text = javaClass.getResourceAsStream("/backend/$name.json")!!.bufferedReader().use { it.readText() }
            for ((key, value) in JsonParser.parseString(text).asJsonObject.entrySet()) state.add(key, value)
        }
        Routes.registerAll(this)
    }

    /**
     * Starts listening on 127.0.0.1 over HTTPS (on [port], or a free one), with a certificate made
     * for this run, and makes this JVM trust it.
     */
    fun start(port: Int = 0): BackendServer {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost").build()
        trust(certificate)
        val serverCertificates = HandshakeCertificates.Builder().heldCertificate(certificate).build()
        server.useHttps(serverCertificates.sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun shutdown() = server.shutdown()

    /** The requests received so far, oldest first, as sent (headers and body). */
    fun takeRequest(): RecordedRequest = server.takeRequest()

    /** [pattern] is a path such as "api/v8/interventions/{interventionId}"; the query is not part of it. */
    fun route(method: String, pattern: String, needsUser: Boolean = true, handler: (Call) -> MockResponse) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("/" + pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
        routes.add(Route(method, regex, names, needsUser, handler))
    }

    fun issueToken(user: JsonObject): String = UUID.randomUUID().toString().also { tokens[it] = user }

    fun revokeToken(token: String) {
        tokens.remove(token)
    }

    fun json(value: Any?, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(if (value is JsonElement) gson.toJson(value) else gson.toJson(value))

    fun empty(code: Int = 204): MockResponse = MockResponse().setResponseCode(code)

    /** An error with the body the api layer reads for a 400: {"message": ...}. */
    fun error(code: Int, message: String? = null): MockResponse =
        if (message == null) MockResponse().setResponseCode(code)
        else json(JsonObject().apply { addProperty("message", message) }, code)

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        if (path == "/$failing") return error(500)
        for (route in routes) {
            if (route.method != request.method) continue
            val match = route.regex.matchEntire(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1)).toMap()
            val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
            val user = token?.let { synchronized(tokens) { tokens[it] } }
            if (route.needsUser && user == null) return error(401)
            return try {
                synchronized(state) { route.handler(Call(this, request, params, user, token)) }
            } catch (e: BadRequest) {
                error(400, e.message)
            } catch (e: NotFound) {
                error(404)
            }
        }
        return error(404)
    }

    private class Route(
        val method: String, val regex: Regex, val names: List<String>, val needsUser: Boolean,
        val handler: (Call) -> MockResponse
    )

    companion object {
        /** The seed files under stubs/backend/resources/backend, each a JSON object merged into [state]. */
        val SEED_FILES = listOf("users", "configuration", "interventions", "engagement")

        /**
         * Makes the default trust store of this JVM hold [certificate] (besides the JDK's own), so
         * the app's HTTP clients accept the server.
         */
        private fun trust(certificate: HeldCertificate) {
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            val jdk = File(System.getProperty("java.home"), "lib/security/cacerts")
            if (jdk.isFile) {
                val cacerts = KeyStore.getInstance(KeyStore.getDefaultType())
                jdk.inputStream().use { cacerts.load(it, null) }
                for (alias in cacerts.aliases()) store.setCertificateEntry(alias, cacerts.getCertificate(alias))
            }
            store.setCertificateEntry("backend-stand-in", certificate.certificate)
            val file = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
            val password = "changeit".toCharArray()
            file.outputStream().use { store.store(it, password) }
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", String(password))
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            // HttpsURLConnection keeps the factory it first made: give it one trusting this store too.
            val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trustManagers, null) }.socketFactory)
        }

        /** Starts the server alone, for a look at it with curl: prints its host and serves until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer().start()
            println("backend stand-in listening on https://${server.host}/")
            Thread.currentThread().join()
        }
    }
}

/** One request as a route sees it. */
class Call(
    val server: BackendServer,
    val request: RecordedRequest,
    val params: Map<String, String>,
    /** The user the bearer token was issued to; null on routes open to everyone. */
    val user: JsonObject?,
    val token: String?
) {
    val body: JsonElement by lazy { JsonParser.parseString(request.body.readUtf8().ifEmpty { "null" }) }

    fun param(name: String): String = params.getValue(name)

    fun intParam(name: String): Int = param(name).toIntOrNull() ?: throw NotFound()

    fun query(name: String): String? = request.requestUrl!!.queryParameter(name)
}

class BadRequest(message: String) : RuntimeException(message)

class NotFound : RuntimeException()
