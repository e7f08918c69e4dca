// Stand-in for an R8-merged lambda class of supabase-kt that the obfuscating build put in
// kotlinx.serialization.internal (where the project's own e_2 now stands); kind 2 is the request builder of
// app/rest/RestRequestExecutor: it holds the Postgrest request it configures from.
package kg

class e_2(@JvmField val captured: Any?, @JvmField val kind: Int)
