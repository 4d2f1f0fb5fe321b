package ch.callador.core.engagement_management.groups.model

import java.io.Serializable

/**
 * A group as listed for selection. selectable tells whether the user may choose it; selected is
 * set from the owner's selection by the groups use case.
 */
data class Group(
    val id: Int,
    val name: String,
    val selectable: Boolean,
    val selected: Boolean = false
) : Serializable
