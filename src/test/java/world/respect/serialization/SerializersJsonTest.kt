package world.respect.serialization

import kotlinx.datetime.DatePeriod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.CalendarPeriod
import unnamed.DatePeriodSerializer
import unnamed.LicenseLabelEntry
import unnamed.LongSerializer
import unnamed.PairEntrySerializer
import unnamed.StringSerializer
import unnamed.ValuePair
import unnamed.UnsignedShort
import unnamed.ys7

@Suppress("UNCHECKED_CAST")
class SerializersJsonTest {
    private fun <T> KSerializer<*>.roundTrip(value: T, text: String) {
        val s = this as KSerializer<T>
        assertEquals(text, Json.encodeToString(s, value))
        assertEquals(value, Json.decodeFromString(s, text))
    }

    /** DatePeriodSerializer writes toString() and reads back through the ISO 8601 serializer. */
    @Test
    fun datePeriodGoesThroughJsonBothWays() {
        DatePeriodSerializer.INSTANCE.roundTrip(CalendarPeriod(DatePeriod(1, 2, 3)), "\"P1Y2M3D\"")
    }

    /** ys7 carries a UShort as its signed 16 bits through an inline descriptor; Json writes it unsigned. */
    @Test
    fun unsignedShortGoesThroughJsonAsUnsigned() {
        ys7.a.roundTrip(UnsignedShort((-1).toShort()), "65535")
    }

    /** A model: a licence entry through its companion's serializer; id, name and spdxId are required. */
    @Test
    fun licenceEntryGoesThroughJsonBothWaysAndNeedsItsRequiredFields() {
        val s = LicenseLabelEntry.Companion.serializer() as KSerializer<LicenseLabelEntry>
        val entry = Json.decodeFromString(s, """{"id":"mit","name":"MIT License","spdxId":"MIT"}""")
        assertEquals("MIT", entry.spdxId)
        s.roundTrip(entry, Json.encodeToString(s, entry))
        val e = assertThrows(MissingFieldException::class.java) { Json.decodeFromString(s, """{"id":"mit","name":"MIT License"}""") }
        assertEquals(listOf("spdxId"), e.missingFields)
    }

    /** PairEntrySerializer variant 1 is kotlin.Pair as a class of first and second; both are needed. */
    @Test
    fun pairGoesThroughJsonBothWaysAndNeedsBothElements() {
        val s = PairEntrySerializer(StringSerializer.INSTANCE, LongSerializer.INSTANCE, 1)
        val pair = Json.decodeFromString(s as KSerializer<ValuePair>, """{"second":5,"first":"a"}""")
        assertEquals(listOf("a", 5L), listOf(pair.first, pair.second))
        assertEquals("""{"first":"a","second":5}""", Json.encodeToString(s, pair))
        assertThrows(SerializationException::class.java) { Json.decodeFromString(s, """{"first":"a"}""") }
    }
}
