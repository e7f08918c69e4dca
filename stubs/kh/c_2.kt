// Stand-in for supabase-kt's renamed HTTP response of a Postgrest request, named by app/rest/RestRequestExecutor.
package kh

class c_2(@JvmField val url: String, @JvmField val request: Any?)
