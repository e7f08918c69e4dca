// Stand-ins for the bundled media player's renamed data source and its factory, named by media/codec/MediaSupport.
package t4

interface DataSource

interface SessionSupport {
    fun createDataSource(builder: ic.NavArgs): DataSource
}
