/*
 * Parcelable handle that writes only adId; the GadLoadBridge reference is kept in memory only and
 * is null on a handle BridgeCreator rebuilt.
 */
package com.velvovik.adapters.google.core

import android.os.Parcel
import android.os.Parcelable

class BridgeHandle(
    val adId: Int,
    lazyBridge: GadLoadBridge?
) : Parcelable {

    val bridge: GadLoadBridge? = lazyBridge

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adId)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: BridgeCreator = BridgeCreator()
    }
}
