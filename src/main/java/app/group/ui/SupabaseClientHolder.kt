package app.group.ui

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest

object SupabaseClientHolder {

    /**
     * Built lazily on first access to the object and shared by every caller for the process
     * lifetime. The system property `supabase.url` points it at another server (a local stand-in).
     */
    val client: SupabaseClient = createSupabaseClient(System.getProperty("supabase.url", "https://project-ref.supabase.example"),
        "YOUR_SUPABASE_ANON_KEY") {
        install(Postgrest)
    }

    /** The client's PostgREST plugin, read as `postgrest["table"]` and handed to table lookups. */
    val postgrest: Postgrest get() = client.postgrest
    val database: Postgrest get() = postgrest
}

/** The client holder under the name the list loaders and report code use. */
typealias AppSupabase = SupabaseClientHolder
