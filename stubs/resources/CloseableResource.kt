// Stand-in for a renamed okhttp internal (app/util2/AdLog.closeQuietly): anything closeable.
package resources

typealias CloseableResource = java.io.Closeable
