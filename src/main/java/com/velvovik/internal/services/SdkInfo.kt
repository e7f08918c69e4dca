package com.velvovik.internal.services

/** The SDK's version, as adapters report it to the networks. */
class SdkInfo(val version: String)
