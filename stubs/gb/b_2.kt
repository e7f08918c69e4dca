// Stand-in for supabase-kt's renamed result mapper (response to PostgrestResult), named by
// app/rest/RestRequestExecutor: the stand-in result is the response itself.
package gb

object b_2 {
    @JvmStatic
    fun c(response: kh.c_2, postgrest: Any?): Any? = response
}
