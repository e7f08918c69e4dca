package com.velvovik.adapters.exchange.api.exceptions

/** A failure of the exchange renderer: a creative that cannot be loaded or shown. */
open class AdException(message: String) : Exception(message)

/** A creative the renderer cannot render on this device, such as empty markup. */
class ExchangeException(message: String) : AdException(message)
