package com.callador.momentum.legacy.model

import com.google.gson.annotations.SerializedName

/**
 * The emergency search answer: {"success": true, "data": [ ...emergencies... ]}.
 */
data class ApiResultInterventions(
    @SerializedName("success") val isSuccess: Boolean = false,
    val data: List<DataIntervention> = emptyList()
)
