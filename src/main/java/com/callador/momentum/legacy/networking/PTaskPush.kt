package com.callador.momentum.legacy.networking

import android.content.Context
import com.callador.networking.task.DosCompleteListener

/**
 * Registers the device's push token with the server (the token is in the URL).
 */
class PTaskPush(context: Context, listener: DosCompleteListener?, requestId: Int) : PTask(listener, requestId)
