package com.velvovik.adapters.exchange.rendering.views.webview

import android.content.Context
import android.webkit.WebView

/** The web view an exchange ad renders in; scripts are evaluated through AdEvent kind 3. */
open class j(context: Context) : WebView(context)
