// Stand-ins for kotlinx.serialization's collection serializers under the app's names: a list
// (CollectionSerializer, ListSerializerSpec, ValueSerializer(element, variant)), a map
// (SerializerPair, KeyValueSerializer(key, value, variant)). Each wraps the real ListSerializer or
// MapSerializer.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.KSerializer as RealSerializer

private fun list(element: RealSerializer<*>) = ListSerializer(element as RealSerializer<Any?>)

private fun map(key: RealSerializer<*>, value: RealSerializer<*>) = MapSerializer(key as RealSerializer<Any?>, value as RealSerializer<Any?>)

class CollectionSerializer(element: RealSerializer<*>, variant: Byte) : SerializerWrap(list(element))

class ListSerializerSpec(element: RealSerializer<*>, variant: Byte) : SerializerWrap(list(element))

fun ValueSerializer(element: RealSerializer<*>, variant: Byte): ValueSerializer = SerializerWrapValue(list(element))

class SerializerPair(key: RealSerializer<*>, value: RealSerializer<*>, variant: Int) : SerializerWrap(map(key, value))

fun KeyValueSerializer(key: RealSerializer<*>, value: RealSerializer<*>, variant: Byte): KSerializer = SerializerWrap(map(key, value))

private class SerializerWrapValue(real: RealSerializer<*>) : SerializerWrap(real), ValueSerializer
