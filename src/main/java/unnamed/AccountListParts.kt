/*
 * Supplies the pieces the account list is built from. Row content objects take the composer as an
 * untyped argument and compose into it. Key and content-type functions feed lazy items, and a
 * scope adapter forwards item and items calls to Compose's LazyListScope. Account rows send clicks
 * through ResultCallback or ResourceSource. AccountRowActions lets one callback also carry the
 * remove and passkey actions, which the stored-account row finds by a type check.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import world.respect.screens.AccountRow

/*
 * The rows AccountListContent kind 0 puts into the account list: the account in use, the family
 * members, the other stored accounts, the add and the second action row, and the fixed rows (header, dividers,
 * version, copyright). Each is a composable lambda as the callers hold it (LazyItemScope[, index], composer, changed).
 */

/** The account rows' actions: invoked with an account, a click on its row; [remove] and [passkey] are its buttons. */
class AccountRowActions(
    private val click: (StoredAccount) -> Unit,
    @JvmField val remove: (StoredAccount) -> Unit,
    @JvmField val passkey: (StoredAccount) -> (() -> Unit)?,
) : ResultCallback {
    /**
     * The list calls this untyped callback with the clicked item; anything other than a
     * StoredAccount makes the cast throw ClassCastException.
     */
    override fun invoke(account: Any?): Any? = click(account as StoredAccount)
}

/** The account in use: [accountClick] is its Remove button, [switchClick] a click on it (carry on with it). */
class SelectedAccountContent(
    private val selected: StoredAccount, @Suppress("UNUSED_PARAMETER") state: AccountListUiState,
    private val accountClick: ResourceSource, private val switchClick: ResourceSource, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Scope and changed are not read; the row is drawn as selected, and action turns both
     * ResourceSource values into click lambdas.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose {
        AccountRow(selected, selected = true, onClick = action(switchClick), onRemove = action(accountClick))
    }
}

/** A family member of the account in use (shown by name); a click hands the member to [memberClick]. */
class FamilyMemberItemContent(
    private val members: List<*>, @Suppress("UNUSED_PARAMETER") state: AccountListUiState,
    private val memberClick: ResultCallback, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose {
        // Index is the lazy-list position. A Person shows its given and family names joined by one
        // space; any other member shows its toString.
        val member = members[index as Int]
        Text((member as? Person)?.let { "${it.givenName} ${it.familyName}" } ?: member.toString(), Modifier.fillMaxWidth().clickable { memberClick.invoke(member) }.padding(16.dp))
    }
}

/** A stored account other than the one in use: its row, with the buttons [itemClick] carries when it is [AccountRowActions]. */
class AccountListItemContent(private val accounts: List<*>, private val itemClick: ResultCallback, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose {
        val account = accounts[index as Int] as StoredAccount
        // Remove and passkey come only when the callback is an AccountRowActions; for any other
        // ResultCallback onRemove does nothing and onPasskey is null.
        val actions = itemClick as? AccountRowActions
        // passkey is asked for each account and may return null, so each row decides on its own
        // whether it gets a passkey action.
        AccountRow(account, selected = false, onClick = { itemClick.invoke(account) },
            onRemove = { actions?.remove?.invoke(account) }, onPasskey = actions?.passkey?.invoke(account))
    }
}

/** An action row: [kind] 0 "Add account", 1 "How passkeys work", 4 "Add person", 5 "Invite person" (the people list's). */
class ActionRowContent(private val click: ResourceSource, private val kind: Byte) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose {
        // Kind 0 and the else branch yield resource wrappers, while kinds 4 and 5 yield plain
        // strings; every kind other than 0, 4 or 5 gets the else label.
        val label = when (kind.toInt()) { 0 -> StringResourceFactory3(23).create(); 4 -> "Add person"; 5 -> "Invite person"; else -> StringResourceSupplier2(2).invoke() }
        // A label that is not a String must be AccountData or the cast throws; its resource is
        // resolved during composition.
        Text(if (label is String) label else stringResource((label as AccountData).resource), Modifier.fillMaxWidth().clickable(onClick = action(click)).padding(16.dp))
    }
}

/** The fixed rows of the account list. */
object AccountListComposables {
    /**
     * Fits a plain composable to the three-argument shape the list calls, ignoring scope and
     * changed.
     */
    private fun row(content: @androidx.compose.runtime.Composable () -> Unit) = object : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as UiComposer).compose(content)
    }

    @JvmField val familyMemberHeader = row { Text("Family members", Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle2) }
    @JvmField val divider1 = row { Divider() }
    @JvmField val divider2 = row { Divider() }
    @JvmField val divider3 = row { Divider() }
    @JvmField val versionInfo = row {
        val context = LocalContext.current
        // Reads the app's own package info during composition; a null versionName would be printed
        // as "Version null".
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        Text("Version $version", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.caption)
    }
    @JvmField val copyrightInfo = row {
        val context = LocalContext.current
        Text("© ${context.applicationInfo.loadLabel(context.packageManager)}", Modifier.padding(16.dp), style = MaterialTheme.typography.caption)
    }
}

/** An item's key: [kind] 4 a stored account's scope id, 3 a family member's guid. */
class ItemKeySelector(private val kind: Byte) : Function1<Any?, Any> {
    /**
     * Every kind other than 4 treats the item as a Person, so a mismatched kind throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Any = if (kind.toInt() == 4) (item as StoredAccount).scopeId else (item as Person).guid
}

/** The key of the list's item at an index, by [selector]. */
class ListKeyProvider(private val selector: ItemKeySelector, private val list: List<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = selector.invoke(list[index])
}

/** The content type of the list's items: [kind] 0 family members, 1 stored accounts (one type per list). */
class ListContentTypeProvider(@Suppress("UNUSED_PARAMETER") list: List<*>, private val kind: Byte) : Function1<Int, Any?> {
    /**
     * The index is ignored: all items of one list share a single content type, which lets Compose
     * reuse row compositions within that list.
     */
    override fun invoke(index: Int): Any? = if (kind.toInt() == 0) "family_member" else "account"
}

/**
 * The lazy list's scope that AccountListContent kind 0 adds its rows to, handing on to the real one: item (one row by
 * key; mask bit 1: content type default), items (one per index, with its key and content type).
 */
class LazyListScope(@JvmField val real: androidx.compose.foundation.lazy.LazyListScope) {
    /**
     * Key and content type are adapted from Function1 to lambdas. Content goes through
     * ComposeFns.forRuntime and is invoked with this item scope, the index, the current composer
     * and changed 0.
     */
    fun items(count: Int, key: Function1<Int, Any>, contentType: Function1<Int, Any?>, content: Any?) =
        real.items(count, { key.invoke(it) }, { contentType.invoke(it) }) { index ->
            ComposeFns.invoke(ComposeFns.forRuntime(content), true, this, index, currentComposer, 0)
        }

    companion object {
        @JvmStatic
        fun item(scope: LazyListScope, key: Any?, content: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) = scope.real.item(key) {
            ComposeFns.invoke(ComposeFns.forRuntime(content), true, this, currentComposer, 0)
        }
    }
}
