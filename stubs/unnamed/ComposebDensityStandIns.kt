// Stand-ins for the obfuscated Compose UI internals that DelegatingDensity (a copy of the density and ruler
// lookup of a layout node's placement scope) names: k24 the node coordinator, wb the owner view, wo3 the
// layout direction, and the ruler-value cache. The real ones are internal, so these are plain types with the
// members the copy calls, named as it calls them; vo3 (the coordinates) is the first commit's own.
package unnamed

/** A ruler (vertical: orientation 0) or a value derived through its combiner. */
class Measurement(@JvmField val orientation: Int, @JvmField val combiner: CoroutineFunction?)

/** Ruler values cached on a coordinator: parallel key and value arrays. */
class IndexCache(@JvmField val keys: Any, @JvmField val values: Any)

object ArraySearch {
    @JvmStatic fun indexOf(items: Array<Measurement>, item: Measurement): Int = items.indexOf(item)
}

/** The layout directions (wo3). */
enum class wo3 { Ltr, Rtl }

/** Density and font scale, as the owner's density answers them. */
interface DensityValues {
    fun c(): Float
    fun d0(): Float
}

/** The node coordinator (k24): its ruler cache, parent, coordinates, density, width and direction. */
abstract class k24 : DensityValues {
    /** True while the coordinator is not placed (rulers are not looked up). */
    @JvmField var j0: Boolean = false
    @JvmField var l0: IndexCache? = null

    /** Registers the node as reading the ruler here. */
    abstract fun k0(node: Any?, measurement: Measurement)
    abstract fun G0(): Any?
    abstract fun E0(): vo3
    abstract fun K0(): k24?
    abstract fun W(): Int
    abstract fun getLayoutDirection(): wo3
}

class MeasurePassRef(@JvmField val X: Int)

class LayoutDelegateRef(@JvmField val p: MeasurePassRef)

class RootNodeRef(@JvmField val F0: LayoutDelegateRef)

/** The owner view (wb): its density, root node and layout direction. */
abstract class wb {
    abstract fun getDensity(): DensityValues
    abstract fun getRoot(): RootNodeRef
    abstract fun getLayoutDirection_2(): wo3
}

/** A density with ruler lookup; a ruler with no value here answers NaN. */
abstract class DensityBase {
    open fun resolveFloat(measurement: Measurement): Float = Float.NaN
    abstract fun getDensity2(): Float
    abstract fun getFontScale(): Float
    abstract fun getWidth(): Int
    abstract fun getLayoutDirection2(): wo3
}
