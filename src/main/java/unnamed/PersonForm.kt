/*
 * Runs the person edit form. DetailState turns the loaded Person into a Member and keeps it in
 * PersonFormState, together with the list of related members and the field errors. At start it
 * loads the persons already related. It then listens on the ResultBus for picks made after the
 * form opened and appends each new one once. edit replaces the member and turns phone checking on
 * once a phone is entered. SaveMemberTask writes the member back onto the loaded person through
 * the data source and then flips saved to true.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The person edit form, run by ActionTask2 case 7: [DetailState] is the form's model, [PersonFormState]
 * the edited [Member] with the field errors case 7 computes; a save without errors stores through [source].
 * Case 6 asks for a related person (a parent for a student, else a child) to add to the form's list.
 */
class DetailState(@JvmField val savedState: SavedStateHandle, @JvmField val source: PersonDataSource, @JvmField val loaded: Person) : ViewModel() {
    /**
     * Member keeps only the fields the form edits. Everything else about the person comes back
     * from loaded at save time through applyTo.
     */
    @JvmField val person = Member.of(loaded)
    @JvmField val mutableUiState = MutableFlowState(PersonFormState(person))
    @JvmField val uiState = mutableUiState
    @JvmField val events = EventSink()
    @JvmField val json = JsonCodec(Json { ignoreUnknownKeys = true })
    /**
     * Numbers without an international prefix are parsed as US numbers.
     */
    @JvmField val phoneValidator = PhoneValidator(PhoneUtil(PhoneNumberUtil.getInstance(), "US"))
    /**
     * Set to true once SaveMemberTask's write has returned. Nothing in DetailState resets it.
     */
    @JvmField val saved = kotlinx.coroutines.flow.MutableStateFlow(false)
    /**
     * Wall-clock time at construction. Results stamped earlier than this are ignored, so a pick
     * made for an earlier form is not applied here.
     */
    private val opened = System.currentTimeMillis()

    init {
        // The persons already related fill the form's list (case 7 saves the list's ids); a person picked on
        // the select list (case 6) joins it.
        viewModelScope.launch {
            // The guids are copied into the ArrayList type that getPersonsByGuids takes. The
            // loaded list then replaces related as a whole.
            val related = source.getPersonsByGuids(ArrayList(loaded.relatedPersonGuids)).map { Member.of(it) }
            mutableUiState.update { (it as PersonFormState).copy(related = related) }
        }
        // If no Koin context is started, or no ResultBus is registered, getOrNull gives null and
        // no picks are ever received.
        val bus = GlobalContext.getOrNull()?.getOrNull<ResultBus>()
        if (bus != null) viewModelScope.launch {
            bus.results.flow.filter { it.key == "person_select_result" && it.time >= opened }.collect { e ->
                val picked = Member.of(e.data as Person)
                // A pick whose id is already listed is dropped, so picking guid A twice leaves a
                // single A. Any other pick is appended at the end of related.
                mutableUiState.update { s -> (s as PersonFormState).let { if (s.related.any { it.id == picked.id }) it else it.copy(related = it.related + picked) } }
            }
        }
    }

    /**
     * Requires a non-null member, which Member.of sets at construction. change receives that
     * member and returns its replacement.
     */
    fun edit(change: (Member) -> Member) {
        val s = mutableUiState.value as PersonFormState
        val m = change(s.member!!)
        // The phone is checked once one is entered.
        mutableUiState.value = s.copy(member = m, checkPhone = !m.phone.isNullOrBlank())
    }

    /**
     * Builds the ActionTask2 for taskId bound to this form, using name as the method name with a
     * ()V signature.
     */
    fun action(taskId: Int, name: String) = ActionTask2(0, this, DetailState::class.java, name, "$name()V", 0, taskId.toByte())
}

/** A role entry's role (its roleType is PersonRoleEntity.prRoleEnum, a [PersonRoleEnum] flag). */
val PersonRole.role: PersonRoleEnum? get() = PersonRoleEnum.entries.firstOrNull { it.flag.toInt() == roleType }

/** Persons stored carry no visibility: a loaded person counts as public. */
enum class Visibility { UNSPECIFIED, PRIVATE, PUBLIC }

/** The form's copy of a [Person]: the fields it edits, [relatedIds] the member guids. */
@Serializable
data class Member(
    val id: String, val firstName: String?, val lastName: String?, val birthDate: LocalDate?, val phone: String?,
    val email: String?, val visibility: Visibility = Visibility.PUBLIC, val relatedIds: List<String> = emptyList(),
    val roles: List<PersonRole> = emptyList()
) {
    /**
     * Writes only the names, phone, email, birth date and related ids; roles and visibility are
     * not written back. A null first or last name becomes an empty string. The birth date becomes
     * UTC midnight in epoch milliseconds, so 1970-01-02 gives 86400000.
     */
    fun applyTo(p: Person) = p.copy(
        givenName = firstName.orEmpty(), familyName = lastName.orEmpty(), phoneNumber = phone, email = email,
        dateOfBirth = birthDate?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds(), relatedPersonGuids = relatedIds
    )

    companion object {
        // Reverses applyTo. dateOfBirth milliseconds are read as a UTC date, so 86399999 still
        // gives 1970-01-01, and visibility takes its default, PUBLIC.
        fun of(p: Person) = Member(p.guid, p.givenName, p.familyName,
            p.dateOfBirth?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date }, p.phoneNumber, p.email,
            relatedIds = p.relatedPersonGuids, roles = p.roles)

        /** The merged copy's call: only the member list (the 9th value) is given; the rest keep their values. */
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        @JvmStatic fun copy(m: Member, a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?,
                            related: List<*>?, a9: Any?, a10: Any?, a11: Any?, mask: Int) =
            if (related == null) m else m.copy(relatedIds = related as List<String>)
    }
}

/** The form's state: the edited [member], the [members] related to it, and the field errors. */
data class PersonFormState(
    val member: Member?, val related: List<Member> = emptyList(), val checkPhone: Boolean = false,
    val dateError: UiText? = null, val phoneError: UiText? = null, val emailError: UiText? = null,
    val visibilityError: UiText? = null, val firstNameError: UiText? = null, val lastNameError: UiText? = null
) {
    fun member() = member
    fun members() = related

    companion object {
        /**
         * Replaces only the six error fields; the member, related list, checkPhone and Boolean
         * arguments are ignored. Passing null for an error clears that error.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun copy(r: PersonFormState, a0: Any?, a1: Any?, a2: Boolean, dateError: UiText?, a4: Boolean, phoneError: UiText?,
                            emailError: UiText?, visibilityError: UiText?, firstNameError: UiText?, lastNameError: UiText?, a10: Boolean, mask: Int) =
            r.copy(dateError = dateError, phoneError = phoneError, emailError = emailError, visibilityError = visibilityError,
                firstNameError = firstNameError, lastNameError = lastNameError)
    }
}

/** Case 7's save (task 15): the edited member written over the loaded person. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SaveMemberTask(detail: DetailState, initial: List<Member>?, edited: Member, x: Any?, id: Byte): Function2<Any?, Any?, Any?> {
    // The write runs first, so saved turns true only if upsertPersons returns without throwing.
    val block: suspend CoroutineScope.() -> Unit = {
        detail.source.upsertPersons(listOf(edited.applyTo(detail.loaded)))
        detail.saved.value = true
    }
    // A suspend lambda with a receiver takes the receiver and a continuation, and the cast exposes
    // it as that two-argument function. The caller must invoke it accordingly.
    return block as Function2<Any?, Any?, Any?>
}

/** A shown text: a string resource ([AccountData]) or plain text. */
data class UiText(val source: Any)
/**
 * Wraps any resource or text as a UiText, unchanged.
 */
object UtilsKt { @JvmStatic fun textOf(res: Any) = UiText(res) }

/**
 * Resolved on first access, then cached by lazy.
 */
object CommonStrings { @JvmField val fieldRequired: Lazy<Any> = lazy { StringResourceProvider6(12.toByte()).invoke() } }

/** Hands on to libphonenumber: parse in [region] and check the number is valid. */
class PhoneUtil(private val real: PhoneNumberUtil, private val region: String) {
    /**
     * libphonenumber throws NumberParseException when the text cannot be read as a phone number.
     */
    fun parse(phone: String) = real.parse(phone, region)
    fun isValid(n: com.google.i18n.phonenumbers.Phonenumber.PhoneNumber) = real.isValidNumber(n)
}
class PhoneValidator(@JvmField val phoneUtil: PhoneUtil)

class JsonCodec(private val json: Json) {
    @Suppress("UNCHECKED_CAST")
    fun decode(serializer: Any, s: String): Any? = json.decodeFromString((serializer as? SerializerWrap)?.real as? KSerializer<Any?> ?: serializer as KSerializer<Any?>, s)
}

class SystemClockSource { fun now() = Clock.System.now() }
object ClockSource { @JvmField val DEFAULT = SystemClockSource() }
/**
 * Background work runs on the shared Default pool.
 */
object CoroutineDispatchers { @JvmField val background = Dispatchers.Default }
/**
 * Returns the device's default time zone.
 */
object Dispatchers2 { @JvmStatic fun current() = TimeZone.currentSystemDefault() }
class LocalStamp(private val dt: LocalDateTime) { fun date() = dt.date }
/**
 * Converts an instant to wall-clock time in zone, and date() then gives the calendar day there.
 */
object ZonesKt { @JvmStatic fun toLocal(i: Instant, zone: TimeZone) = LocalStamp(i.toLocalDateTime(zone)) }
