// Stand-ins for androidx lifecycle's renamed ViewModel initializers, named by app/compat/TypedHolder: one
// initializer (a class and how to create it) and the factory over all of them.
package o1

import kotlin.reflect.KClass

class f_2(@JvmField val clazz: KClass<*>, @JvmField val initializer: kotlin.jvm.functions.Function1<*, *>)

class d_2(vararg initializers: f_2) {
    @JvmField
    val initializers: List<f_2> = initializers.toList()
}
