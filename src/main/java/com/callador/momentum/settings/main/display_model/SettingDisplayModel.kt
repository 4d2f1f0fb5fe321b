package com.callador.momentum.settings.main.display_model

import android.graphics.drawable.Drawable
import com.callador.momentum.settings.main.enums.SettingType

/**
 * data class for diplaying settings options
 *
 */
data class SettingDisplayModel(val type: SettingType,
                               val icon: Drawable?,
                               val title: String,
                               val subtitle: String?,
                               val status: Boolean?,
                               val selectable: Boolean,
                               val editable: Boolean)
