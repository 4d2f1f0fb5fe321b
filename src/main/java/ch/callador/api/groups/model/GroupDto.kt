/*
 * One group as the server sends it, with its selectable flag.
 */
package ch.callador.api.groups.model

data class GroupDto(
    val id: Int,
    val name: String,
    val selectable: Boolean
)
