package com.callador.momentum.generic.custom_views.bottom_picker.display_model

import java.io.Serializable

/**
 * One choice of the bottom picker: the id handed back when it is picked and the text shown.
 */
data class BottomPickerItemDisplayModel(
    val id: Int,
    val title: String
) : Serializable
