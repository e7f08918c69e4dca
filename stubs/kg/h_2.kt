// Stand-in for supabase-kt's renamed Postgrest plugin internals (the plugin and its authenticated API), named by
// app/rest/RestRequestExecutor. It reaches no server: a request is answered with a response that holds only
// its URL and request builder.
package kg

class h_2(@JvmField val f: Api) {
    class Api(@JvmField val a: (String) -> Any?) {
        fun L(url: String, configure: Any?): Any? = kh.c_2(url, configure)
    }
}
