package ch.callador.core.engagement_management.areas.model

import java.io.Serializable

/**
 * An area as listed for selection. selected is true when all its leafs are selected, false when
 * none is and null when only some are. Selecting the area selects its leafs.
 */
data class Area(
    val id: Int,
    val name: String,
    val hasChildren: Boolean,
    val leafs: List<GenericArea>,
    val selected: Boolean?
) : Serializable
