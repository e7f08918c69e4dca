// Stand-ins for renamed Glide internals (named by app/wrapper/MultiPurposeHolder, build and buildFetcher): model loaders, their factories and
// registry, and the loader of asset paths whose fetchers a factory builds (Glide's own fetchers).
package app.loaders

import android.content.res.AssetManager

interface DataLoader

class LoaderRegistry

interface LoaderFactory {
    fun build(registry: LoaderRegistry): DataLoader
}

interface AssetFetcherFactory {
    fun buildFetcher(assetManager: AssetManager, source: String?): com.bumptech.glide.load.data.d_2
}

class AssetPathLoader(@Suppress("unused") kind: Int, @JvmField val assetManager: AssetManager, @JvmField val factory: AssetFetcherFactory) : DataLoader
