package com.velvovik.adapters.exchange.api.rendering

/** An exchange-renderer value that app/handlers/CallbackAdapter's kind-21 constructor takes; it reads none of it. */
class e_2
