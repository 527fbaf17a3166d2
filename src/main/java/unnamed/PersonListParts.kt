/*
 * Builds the people list's rows as plain function objects whose untyped arguments are cast inside:
 * the composer to UiComposer and each item to Person. Clicks only call back through the handlers
 * passed in, so no row changes state itself. PersonPagingList wires the rows together. It collects
 * the data source's person pages and an empty pending list, keeps the add, invite and pending rows
 * off through a default PersonState, and gives AccountListContent no-op handlers for everything
 * except picking a person.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The rows AccountListContent kind 2 puts into the people list: add and invite rows, the pending persons' header and
 * rows, a divider, then the persons as pages of PersonDataSource's paging source (PendingPersons). Each is a composable
 * lambda as the callers hold it (LazyItemScope[, item], composer, changed).
 */

/** What the people list offers: add and invite rows, and whether the pending persons' rows show. */
data class PersonState(@JvmField val showAddPerson: Boolean = false, @JvmField val showInvitePerson: Boolean = false, @JvmField val showPendingPersons: Boolean = false)

/**
 * A non-Person, including null, gives an empty name. A Person gives its given and family names
 * joined by a space, such as "Ada Lovelace".
 */
private val Any?.personName get() = (this as? Person)?.let { "${it.givenName} ${it.familyName}" }.orEmpty()

/** The pending persons' header with their count; a click is [click] (shows or hides their rows). */
class HeaderContent(private val click: ResourceSource, private val pending: PendingPersons, @Suppress("UNUSED_PARAMETER") state: PersonState, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose {
        // clickable comes before padding, so tapping anywhere in the padded row, not only on the
        // text, runs click.
        Text("Pending (${pending.itemCount})", Modifier.fillMaxWidth().clickable(onClick = action(click)).padding(16.dp), style = MaterialTheme.typography.subtitle2)
    }
}

/** A pending person: Accept and Reject hand the person and the answer to [click]. */
class PendingPersonContent(@Suppress("UNUSED_PARAMETER") state: PersonState, private val click: FunctionTwoHandler, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, person: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name all the width the two buttons leave.
            Text(person.personName, Modifier.weight(1f).padding(horizontal = 16.dp))
            // The second argument is the answer: true for Accept, false for Reject.
            TextButton({ click.invoke(person, true) }) { Text("Accept") }
            TextButton({ click.invoke(person, false) }) { Text("Reject") }
        }
    }
}

/** A person of the list by name; a click hands the person to [click]. */
class PersonItemContent(private val click: ResultCallback, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, person: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose {
        // The whole padded row is the click target, and the tapped item is passed through uncast.
        Text(person.personName, Modifier.fillMaxWidth().clickable { click.invoke(person) }.padding(16.dp))
    }
}

/** A paged person's key: its guid. */
class PagingItemKey(@Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Any?, Any> {
    /**
     * Lazy lists need stable keys, and keying by guid keeps each row's state with its person
     * across page reloads. A non-Person item throws ClassCastException.
     */
    override fun invoke(person: Any?): Any = (person as Person).guid
}

/** The content types of the pending and the listed persons' rows. */
class PendingContentType(@Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Any?, Any?> { override fun invoke(person: Any?): Any? = "pending_person" }
/**
 * Distinct content types let the list reuse a row's composition only for rows of the same kind.
 */
class PersonContentType(@Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Any?, Any?> { override fun invoke(person: Any?): Any? = "person" }

object ManagePersonComposables {
    @JvmField val horizontalDivider = object : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose { Divider() }
    }
}

/**
 * The people list through AccountListContent kind 2: the persons the account may see as pages of [source]; a click
 * hands one to [onPick]. No file adds or invites a person from here, or keeps persons awaiting approval on the device, so
 * those rows stay off and the pending list is empty.
 */
@Composable
fun PersonPagingList(source: PersonDataSource, onPick: (Person) -> Unit) {
    // remember(source) builds the paging source once per data source, so recomposition does not
    // restart paging. The empty PersonListParams sets no filter of its own.
    val persons = PendingPersons.collect(androidx.compose.runtime.remember(source) { source.listAsPagingSource(QueryOptions(), PersonListParams()) })
    val pending = PendingPersons.collect(null)
    // One no-op serves every ResourceSource handler that AccountListContent takes, since the
    // default PersonState keeps those rows off.
    val none = object : ResourceSource { override fun invoke(): Any = Unit }
    val content = AccountListContent(PersonState(), pending, persons, none, none, none,
        object : FunctionTwoHandler { override fun invoke(a: Any?, b: Any?): Any = Unit },
        object : ResultCallback { override fun invoke(person: Any?): Any = onPick(person as Person) })
    // heightIn caps the list at 480dp, giving the LazyColumn a bounded height even inside a
    // scrolling parent.
    LazyColumn(Modifier.heightIn(max = 480.dp)) { content.invoke(LazyListScope(this)) }
}
