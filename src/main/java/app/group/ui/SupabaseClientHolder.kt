package app.group.ui

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest

object SupabaseClientHolder {

    /**
     * Built lazily on first access to the object and shared by every caller for the process
     * lifetime.
     */
    val client: SupabaseClient = createSupabaseClient("https://project-ref.supabase.example",
        "YOUR_SUPABASE_ANON_KEY") {
        install(Postgrest)
    }
}
