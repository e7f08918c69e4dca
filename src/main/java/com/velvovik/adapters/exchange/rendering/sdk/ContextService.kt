package com.velvovik.adapters.exchange.rendering.sdk

/** The context service the renderer uses: the SDK's own. */
typealias ContextService = com.velvovik.internal.services.ContextService
