/* Part of the backend stand-in (see BackendServer): the list of route files, one line each. */
package stand_in.backend

object Routes {
    fun registerAll(server: BackendServer) {
        InterventionRoutes.register(server)
        UserRoutes.register(server)
        ConfigurationRoutes.register(server)
        EngagementRoutes.register(server)
        LegacyRoutes.register(server)
    }
}
