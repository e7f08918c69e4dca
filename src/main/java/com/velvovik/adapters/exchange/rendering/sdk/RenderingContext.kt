package com.velvovik.adapters.exchange.rendering.sdk

/** The context service the renderer and the adapters use: the SDK's own. */
typealias RenderingContext = com.velvovik.internal.services.ContextService

typealias ContextService = com.velvovik.internal.services.ContextService
