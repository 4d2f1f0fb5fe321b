package com.callador.momentum.legacy.model

import com.google.gson.annotations.SerializedName

/**
 * The server's POI (DAE) answer: {"success": true, "data": {"version": "...", "pois": [...]}}.
 */
data class ApiResultPoi(
    @SerializedName("success") val isSuccess: Boolean = false,
    val data: DataPoi = DataPoi()
)
