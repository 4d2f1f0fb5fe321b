/* Part of the backend stand-in (see BackendServer): the list of route files, one line each. */
package stand_in.backend

object Routes {
    fun registerAll(server: BackendServer) {
    }
}
