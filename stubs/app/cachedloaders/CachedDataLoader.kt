// Stand-in for a renamed Glide internal (named by app/wrapper/MultiPurposeHolder, build): a loader over a model cache.
package app.cachedloaders

import app.cache.KeyCache
import app.loaders.DataLoader

class CachedDataLoader(@JvmField val cache: KeyCache) : DataLoader
