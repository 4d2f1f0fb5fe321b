package com.callador.momentum.legacy.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer for one legacy emergency: {"success": true, "data": {...}}.
 */
data class ApiResultIntervention(
    @SerializedName("success") val isSuccess: Boolean = false,
    val data: DataIntervention? = null
)
