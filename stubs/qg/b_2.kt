// Stand-in for supabase-kt's renamed Postgrest request (method, filters, body), named by
// app/rest/RestRequestExecutor.
package qg

open class b_2
