// Stand-in for a renamed fetch request (one URL), named by GroupJoinCoroutine.
package app.fetch

class FetchRequest(val url: String)
