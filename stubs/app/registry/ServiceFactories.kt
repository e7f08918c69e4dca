// Stand-ins for the 21 R8-merged factory classes of a bundled library's dependency graph, named by
// app/registry/LazyServiceRegistry (each entry is `lazy(new <N>ServiceFactory(registry, index))`). Which object
// each index builds is not in the tree, so a stand-in factory builds nothing: every entry reads as null.
package app.registry

abstract class IndexedServiceFactory(
    @JvmField val registry: LazyServiceRegistry,
    @JvmField val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = null
}

class FirstServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class SecondServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class ThirdServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class FourthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class FifthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class SixthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class SeventhServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class EighthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class NinthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class TenthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class EleventhServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class TwelfthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class ThirteenthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class FourteenthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class FifteenthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class SixteenthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class SeventeenthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class EighteenthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class NineteenthServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class TwentiethServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)

class TwentyFirstServiceFactory(registry: LazyServiceRegistry, index: Int) : IndexedServiceFactory(registry, index)
