package ch.callador.core.engagement_management.timeframe.enums

/**
 * Declared in week order, Monday first; the order of a time frame's days follows it.
 */
enum class WeekDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
