/*
 * A stateless singleton sends a request through the API held by postgrest and converts the
 * response with gb.b_2.c.
 */
package app.rest

import kg.h_2
import kg.e_2

object RestRequestExecutor {
    /**
     * As a singleton, it equals any RestRequestExecutor.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RestRequestExecutor -> false
            else -> true
        }
    }

    override fun hashCode(): Int = -105643338

    override fun toString(): String = "RestRequestExecutor"

    suspend fun execute(
        postgrest: h_2?,
        path: String,
        request: qg.b_2,
    ): Any? {
        // A null postgrest fails at this cast.
        val api = (postgrest as h_2).f
        // The path is first mapped through api.a, and the request is wrapped in e_2 with kind 2.
        val postgrestResponse = api.L(api.a.invoke(path) as String, e_2(request, 2)) as kh.c_2
        return gb.b_2.c(postgrestResponse, postgrest)
    }
}
