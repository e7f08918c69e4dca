package com.velvovik.internal.threads

/** A thread of the SDK's background pool. */
class CASThread(group: ThreadGroup, runnable: Runnable, name: String) : Thread(group, runnable, name)
