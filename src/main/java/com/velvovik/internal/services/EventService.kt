/*
 * Hands out increasing event numbers and keeps a bounded log of sent event JSON, both guarded by
 * the events list's lock.
 */
package com.velvovik.internal.services

import android.util.Log
import app.task.AdEvent
import com.velvovik.mediation.MediationLogger
import logging.AdLog

/**
 * Numbers and collects the analytics events of one CAS id. The events are kept (the last 100)
 * for the analytics upload, which has no address in this build.
 */
class EventService(val casId: String) : MediationLogger {
    override val logTag: String
        get() = "Events"

    private var count = 0
    val events = ArrayList<String>()

    /** A new event of the type (0 load ... 20 source_loss), numbered in creation order. */
    fun createEvent(type: Int): AdEvent? = AdEvent(this, type, synchronized(events) { ++count })

    /**
     * Appending the 101st entry drops the oldest, so at most 100 stay; anything else reading
     * events must lock it too.
     */
    fun send(json: String, flush: Boolean) {
        synchronized(events) {
            events.add(json)
            if (events.size > 100) events.removeAt(0)
        }
        AdLog.log(this, json, Log.VERBOSE)
    }
}
