// Stands in for kotlin.collections.setOf as the resource providers call it (one item, or an
// array of items with language variants): a read-only LinkedHashSet.
package unnamed

object ResourceRefs {
    @JvmStatic fun of(item: Any?): Set<Any?> = kotlin.collections.setOf(item)
    @JvmStatic fun setOf(item: Any?) = of(item)
    @JvmStatic fun wrap(item: Any?) = of(item)
    @JvmStatic fun single(item: Any?) = of(item)
    @JvmStatic fun refs(item: Any?) = of(item)
    @JvmStatic fun b(item: Any?) = of(item)
    @JvmStatic fun fromSingle(item: Any?) = of(item)
    /**
     * Unlike Kotlin's toSet, which gives an empty or single-element set for zero or one item, this
     * always copies into a new, mutable LinkedHashSet.
     */
    @JvmStatic fun toSet(items: Collection<*>): Set<Any?> = LinkedHashSet(items)
    @JvmStatic fun fromArray(items: Array<*>): Set<Any?> = items.toSet()
}

object SetUtils {
    @JvmStatic fun of(item: Any?) = ResourceRefs.of(item)
    @JvmStatic fun setOf(item: Any?) = ResourceRefs.of(item)
}

object SingletonSets { @JvmStatic fun of(item: Any?) = ResourceRefs.of(item) }

object SingletonLists { @JvmStatic fun of(item: Any?) = ResourceRefs.of(item) }

object ResourceUtils { @JvmStatic fun singleItem(item: Any?) = ResourceRefs.of(item) }

object xx8 { @JvmStatic fun b(item: Any?) = ResourceRefs.of(item) }

object ArrayLists { @JvmStatic fun of(items: Array<*>) = ResourceRefs.fromArray(items) }

object ArrayCollections { @JvmStatic fun fromArray(items: Array<*>) = ResourceRefs.fromArray(items) }

object es { @JvmStatic fun J(items: Array<*>) = ResourceRefs.fromArray(items) }
