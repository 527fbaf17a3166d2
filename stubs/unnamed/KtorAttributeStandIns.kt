// Stand-ins for Ktor 3.3.3's attribute key and type info under the names BodyTypeAttributeHolder
// uses: TypedKey is io.ktor.util.AttributeKey (wraps the real key: same name and type, the same key),
// BodyTypeInfo is io.ktor.util.reflect.TypeInfo (as ResponseType, which wraps the real one).
package unnamed

import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class TypedKey(name: String, type: ResponseType) {
    @JvmField val real = AttributeKey<Any>(name, type.real)
    override fun equals(other: Any?) = other is TypedKey && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

/** A type info from the app's class and type tokens; this stand-in's own class stands for TypeInfo's. */
class BodyTypeInfo(type: ClassRef, kotlinType: Any?) : ResponseType(
    if (type.type == BodyTypeInfo::class.java) TypeInfo::class else type.type.kotlin,
    if (type.type == BodyTypeInfo::class.java) typeOf<TypeInfo>() else kotlinType as KType?,
)
