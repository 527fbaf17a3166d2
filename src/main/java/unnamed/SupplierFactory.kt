package unnamed

import android.os.StatFs

import io.github.aakira.napier.Napier

import java.util.ArrayList

class SupplierFactory(
    val caseIndex: Byte
) : NoArgFunction {

    constructor(source: Any?, caseIndex: Byte) :
            this(caseIndex)

    /**
     * A fresh value is built on each call; branches 0x8, 0x9, 0x11, 0x15 and 0x16 return identical
     * pairs.
     */
    override fun produce(): Any? =
        when(caseIndex){
            0x5.toByte() -> Unit
            // Calling produce with caseIndex 7 always throws rather than returning a value.
            0x7.toByte() -> throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`")
            // The other kinds wait in the comment at the end of this file for their types.
            in 0x0..0x1c -> throw IllegalStateException("SupplierFactory kind $caseIndex is not in the build (the comment at the end of SupplierFactory.kt)")
            else -> {
                Napier.d("Closing assignment list flow")
                Unit
            }
        }

}

/* Waiting, word for word: the kinds of SupplierFactory whose types are in no file yet (README). Move one into the
 * `when` above once its types exist (0 Compose spacing specs, 1-3 DefaultValues, 4 coil's disk cache, 6 EmptyEntry,
 * the serializers under invented names: TextSerializer, ElementSerializer, EntrySerializer, RecordSerializer, the xAPI
 * entity enums).

            0x0.toByte() -> {
                val interceptors = ItemCollector(6)
                val spacing = Dimension.ZERO
                interceptors.add(WrappedSpec(SpecHolder(StartSpec(spacing))))
                interceptors.add(SpecHolder(EndSpec(spacing)))
                CompositeSpec(SpecList(interceptors.items as ArrayList<*>))
            }
            0x1.toByte() -> DefaultValues.primaryDefault()
            0x2.toByte() -> DefaultValues.secondaryDefault()
            0x3.toByte() -> DefaultValues.tertiaryDefault()
            0x4.toByte() -> {
                val fileSystem = FileSystems.system
                val cachePath = FileSystems.tempDirectory.resolve("coil3_disk_cache")
                // 2% of the volume holding the cache, kept between 10 MiB and 250 MiB
                val size = try {
                    // mkdir creates the cache folder first so StatFs has an existing path; its
                    // result is ignored when the folder already exists.
                    val stats = StatFs(cachePath.toFile().apply { mkdir() }.absolutePath)
                    val calculatedSize = 0.02 * (stats.blockSizeLong * stats.blockCountLong)
                    SizeCalculator.clamp(calculatedSize.toLong(), 10L * 1024 * 1024, 250L * 1024 * 1024)
                } catch (e: Exception) { 10L * 1024 * 1024 }
                DiskCacheSource(size, fileSystem, cachePath)
            }
            0x6.toByte() -> EmptyEntry()
            0x8.toByte() -> SerializerPair(TextSerializer, TextSerializer, 1)
            0x9.toByte() -> SerializerPair(TextSerializer, TextSerializer, 1)
            0xa.toByte() -> SerializerPair(TextSerializer, ElementSerializer, 1)
            0xb.toByte() -> ValueSerializer(TextSerializer, 0)
            0xc.toByte() -> ValueSerializer(EntrySerializer, 0)
            0xd.toByte() -> ValueSerializer(EntrySerializer, 0)
            0xe.toByte() -> ValueSerializer(EntrySerializer, 0)
            0xf.toByte() -> ValueSerializer(EntrySerializer, 0)
            0x10.toByte() -> ValueSerializer(EntrySerializer, 0)
            0x11.toByte() -> SerializerPair(TextSerializer, TextSerializer, 1)
            0x12.toByte() -> EnumValuesSerializer("world.respect.datalayer.db.school.xapi.entities.XapiActivityInteractionEntityPropEnum",
                XapiActivityInteractionEntityPropEnum.values())
            0x13.toByte() -> EnumValuesSerializer("world.respect.datalayer.db.school.xapi.entities.XapiActivityLangMapEntryPropEnum",
                XapiActivityLangMapEntryPropEnum.values())
            0x14.toByte() -> EnumValuesSerializer("world.respect.datalayer.db.school.xapi.entities.XapiActorEntityTypeEnum",
                XapiActorEntityTypeEnum.values())
            0x15.toByte() -> SerializerPair(TextSerializer, TextSerializer, 1)
            0x16.toByte() -> SerializerPair(TextSerializer, TextSerializer, 1)
            0x17.toByte() -> SerializerPair(TextSerializer, ElementSerializer, 1)
            0x18.toByte() -> ValueSerializer(ItemSerializer, 0)
            0x19.toByte() -> SerializerPair(TextSerializer, ElementSerializer, 1)
            0x1a.toByte() -> ValueSerializer(RecordSerializer, 0)
            0x1b.toByte() -> EnumValuesSerializer("world.respect.datalayer.db.school.xapi.entities.XapiStatementEntityObjectTypeEnum",
                XapiStatementEntityObjectTypeEnum.values())
            0x1c.toByte() -> EnumValuesSerializer("world.respect.lib.xapi.resources.XapiStatementsResource.GetStatementFormatEnum",
                GetStatementFormatEnum.values())
*/
