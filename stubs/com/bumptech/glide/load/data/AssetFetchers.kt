// Stand-ins for Glide's renamed data-fetcher names (named by app/wrapper/MultiPurposeHolder, buildFetcher): the served DataFetcher, and the
// fetcher of an asset path (the served StreamAssetPathFetcher).
package com.bumptech.glide.load.data

import android.content.res.AssetManager

typealias d_2 = DataFetcher<*>

fun j(assetManager: AssetManager, path: String?, @Suppress("UNUSED_PARAMETER") kind: Int): d_2 = StreamAssetPathFetcher(assetManager, path)
