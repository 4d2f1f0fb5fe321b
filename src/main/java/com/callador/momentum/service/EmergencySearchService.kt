/*
 * Runs the emergency search on the main looper. A self-reposting runnable searches once at
 * creation and again after every polling interval, and bound clients can ask for an extra search.
 * Each search requests the emergency list for the stored login, parses the answer, keeps the raw
 * JSON and the number of entries, and then tells the registered listeners. Clients read those two
 * values through the binder and get whatever the last successful answer left.
 */
package com.callador.momentum.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteCallbackList
import com.callador.momentum.R
import com.callador.momentum.legacy.model.ApiResultInterventions
import com.callador.momentum.legacy.networking.PTask
import com.callador.momentum.legacy.utils.PolUtils
import com.callador.networking.task.DosCompleteListener
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/**
 * The emergency search of the old emergencies mode: searches the server's emergencies for the
 * logged-in user on demand and then at every polling interval ("tic-tac"), and tells its
 * listeners when an answer arrives.
 */
class EmergencySearchService : Service() {

    /**
     * Keyed by each listener's binder, so registering the same listener again keeps a single
     * entry, and a listener whose process dies is dropped.
     */
    private val listeners = RemoteCallbackList<EmergencySearchListener>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maps snake_case JSON names onto camelCase fields, so a field itemCount is read from
     * item_count.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @Volatile
    private var response: String? = null

    @Volatile
    private var count = 0

    private val tick = object : Runnable {
        override fun run() {
            search()
            // Reposted after each run, so it keeps going until onDestroy removes it; a logged-out
            // user skips the request but not the next tick.
            handler.postDelayed(this, resources.getInteger(R.integer.refresh_polling_time).toLong())
        }
    }

    private val binder = object : EmergencySearchApi.Stub() {
        override fun performSearch() {
            // Binder calls can arrive on binder threads, and posting moves the search onto the
            // main looper, where the ticks run too.
            handler.post { search() }
        }

        override fun addListener(listener: EmergencySearchListener?) {
            listener?.let { listeners.register(it) }
        }

        override fun removeListener(listener: EmergencySearchListener?) {
            listener?.let { listeners.unregister(it) }
        }

        override fun getEmergencySearchCount(): Int = count

        override fun getEmergencySearchResponse(): String? = response
    }

    override fun onCreate() {
        super.onCreate()
        handler.post(tick)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        listeners.kill()
        super.onDestroy()
    }

    private fun search() {
        val loginData = PolUtils.getLoginData(this)
        // When logged out there is no request, and response and count keep their last values.
        if (!loginData.isLoggedIn) return
        val listener = object : DosCompleteListener {
            override fun resultCallback(success: Boolean, code: Int, response: String?) {
                // A failed request, a missing body or JSON that cannot be parsed leaves the
                // previous answer in place.
                if (!success || response == null) return
                val result = try {
                    gson.fromJson(response, ApiResultInterventions::class.java)
                } catch (e: Exception) {
                    null
                } ?: return
                // Qualified because the callback's parameter shadows the field.
                this@EmergencySearchService.response = response
                count = result.data.size
                notifyListeners()
            }
        }
        object : PTask(listener, REQUEST_ID) {}.execute(PolUtils.getEmergencySearchUrl(this, loginData))
    }

    private fun notifyListeners() {
        // Every beginBroadcast must be matched by finishBroadcast, which is why that call sits
        // outside the loop's try.
        val listenerCount = listeners.beginBroadcast()
        for (i in 0 until listenerCount) {
            try {
                listeners.getBroadcastItem(i).handleEmergencySearchUpdate()
            } catch (e: Exception) {
                // A listener gone away is dropped by the list.
            }
        }
        listeners.finishBroadcast()
    }

    companion object {
        private const val REQUEST_ID = 1003
    }
}
