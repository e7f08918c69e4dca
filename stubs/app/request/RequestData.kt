// Stand-in for the HTTP client's request data (Ktor internal) named by GroupJoinCoroutine.
package app.request

class RequestData(val url: String, val method: String = "GET")
