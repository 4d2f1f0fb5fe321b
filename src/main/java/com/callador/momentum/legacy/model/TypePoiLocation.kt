package com.callador.momentum.legacy.model

import java.io.Serializable

/**
 * One place of a [TypePoi]: who holds the device, where and when it can be reached.
 */
data class TypePoiLocation(
    val company: String = "",
    val street: String = "",
    val zip: String = "",
    val city: String = "",
    val phone: String = "",
    val description: String = "",
    val openingHours: String = "",
    val floor: String = ""
) : Serializable
