package ch.callador.core.engagement_management.areas.model

import java.io.Serializable

/**
 * An area as the server sends it, with its nested areas. children is null or empty for a leaf.
 */
data class GenericArea(
    val id: Int,
    val name: String,
    val children: List<GenericArea>?
) : Serializable {

    /**
     * The leaf areas below this one, in tree order; a leaf is its own only leaf.
     */
    fun leafs(): List<GenericArea> =
        if (children.isNullOrEmpty()) listOf(this) else children.flatMap { it.leafs() }
}
