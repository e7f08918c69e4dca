// Stand-ins for renamed Unity Ads display-event types, named by app/handlers/CallbackAdapter: an event and its
// observer.
package f

class a_2

interface b_2 {
    fun c(event: Any?)
}
