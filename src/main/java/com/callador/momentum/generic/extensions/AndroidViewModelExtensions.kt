/*
 * Exposes the view model's Application as a Context for resource access.
 */
package com.callador.momentum.generic.extensions

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

val AndroidViewModel.context: Context
    get() = getApplication<Application>()
