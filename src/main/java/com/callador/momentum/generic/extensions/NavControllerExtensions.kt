package com.callador.momentum.generic.extensions

import androidx.navigation.NavController

/**
 * True when the current destination is the first one of the back stack (nothing to pop).
 */
fun NavController.isOnRoot(): Boolean = previousBackStackEntry == null
