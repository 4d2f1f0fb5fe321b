/*
 * Holds the preformatted text for one intervention row; nullable fields may stay unset.
 */
package com.callador.momentum.intervention.list.display_model

data class InterventionDisplayModel(
    val id: Int,
    val date: String,
    val status: String,
    val title: String,
    val place: String,
    val distance: String?,
    val area: String?,
    val groupsAndUserStatus: String?,
    val userStatusColor: String?,
)
