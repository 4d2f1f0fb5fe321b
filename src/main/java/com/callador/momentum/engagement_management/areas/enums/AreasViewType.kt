package com.callador.momentum.engagement_management.areas.enums

/**
 * Which areas of an engagement profile a screen lists: those of the whole profile (AREAS) or
 * those chosen inside one of its groups (AREAS_IN_GROUPS).
 */
enum class AreasViewType {
    AREAS,
    AREAS_IN_GROUPS
}
