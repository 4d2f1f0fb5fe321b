package com.callador.momentum.legacy.model

import java.io.Serializable

/**
 * A legacy (CMS) emergency. userMessages are the server's texts for the user (e.g. why the
 * emergency can't be accepted).
 */
data class DataIntervention(
    val id: Int = 0,
    val title: String = "",
    val date: String = "",
    val address: String = "",
    val description: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val status: String = "",
    val canAccept: Boolean = false,
    val accepted: Boolean = false,
    val userMessages: List<String> = emptyList()
) : Serializable
