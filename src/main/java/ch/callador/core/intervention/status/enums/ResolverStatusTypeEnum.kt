package ch.callador.core.intervention.status.enums

/**
 * Kinds of status a resolver (attendee) can be in. id is the type id the server sends and the one
 * compared when a status change is requested.
 */
enum class ResolverStatusTypeEnum(val id: Int) {
    AVAILABLE(1),
    IMMEDIATELY_AVAILABLE(2),
    REFUSED(3),
    AVAILABLE_RESOLVER(4),
    IMMEDIATELY_AVAILABLE_RESOLVER(5),
    REFUSED_RESOLVER(6),
    FIRST_RESOLVER(7),
    ACCEPTED(8),
    MISSION_CREATED(9),
    IN_CHARGE(10)
}
