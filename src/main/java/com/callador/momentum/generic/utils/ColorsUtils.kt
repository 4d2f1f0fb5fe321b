package com.callador.momentum.generic.utils

import androidx.core.graphics.ColorUtils

object ColorsUtils {

    /**
     * True when dark text reads better than light text on [color].
     */
    @JvmStatic
    fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5
}
