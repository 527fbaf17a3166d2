package unnamed

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.RestrictedContainers
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import kotlinx.serialization.modules.SerializersModule

// Stand-ins for library types under the names the glue files use (LazyCreator, ModuleHolder):
// firebase-components' ComponentRuntime (LazySource), Component (LazyOwner) and RestrictedComponentContainer
// (RestrictedContainer); kotlinx.serialization's SerializersModuleBuilder and the KClass token (ClassKeys).
// Each hands on to the real library.

/** firebase-components' ComponentRuntime under its renamed type. */
open class LazySource(executor: Executor, registrars: Iterable<ComponentRegistrar>, vararg components: Component<*>) :
    ComponentRuntime(executor, registrars, *components)

/** A firebase component: its factory is the component's own. */
class LazyOwner(@JvmField val component: Component<*>) {
    @JvmField val factory: com.google.firebase.components.ComponentFactory<*> = component.factory
}

/** The runtime as one component sees it: only the dependencies it declares (the library's restricted container). */
class RestrictedContainer(owner: LazyOwner, source: LazySource) :
    ComponentContainer by RestrictedContainers.of(owner.component, source)

/** kotlinx.serialization's SerializersModuleBuilder: collects contextual providers, build() makes the real module. */
class SerializersModuleBuilder(@Suppress("UNUSED_PARAMETER") defaults: Byte) {
    private val contextuals = mutableListOf<Pair<KClass<Any>, (List<kotlinx.serialization.KSerializer<*>>) -> kotlinx.serialization.KSerializer<*>>>()

    @Suppress("UNCHECKED_CAST")
    fun contextual(type: KClass<*>, provider: Function1<*, *>) {
        contextuals += (type as KClass<Any>) to (provider as (List<kotlinx.serialization.KSerializer<*>>) -> kotlinx.serialization.KSerializer<*>)
    }

    fun build(): SerializersModule = SerializersModule { contextuals.forEach { (type, provider) -> contextual(type, provider) } }
}

/** The KClass of a Java class (the serializers' class keys). */
object ClassKeys { @JvmStatic fun of(c: Class<*>): KClass<*> = c.kotlin }
