package com.callador.momentum.legacy.networking

import android.content.Context
import com.callador.networking.task.DosCompleteListener

/**
 * Downloads the POI (DAE) JSON; the listener gets it as body.
 */
class PTaskPoi(context: Context, listener: DosCompleteListener?, requestId: Int) : PTask(listener, requestId)
