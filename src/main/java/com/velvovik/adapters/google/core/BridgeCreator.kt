/*
 * Restores a BridgeHandle from its int id alone, so the rebuilt handle has no bridge.
 */
package com.velvovik.adapters.google.core

import android.os.Parcel
import android.os.Parcelable

class BridgeCreator : Parcelable.Creator<BridgeHandle> {
    override fun createFromParcel(source: Parcel): BridgeHandle {
        return BridgeHandle(source.readInt(), null)
    }

    override fun newArray(size: Int): Array<BridgeHandle?> {
        return arrayOfNulls(size)
    }

}
