package world.respect.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.jetbrains.compose.resources.stringResource
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import world.respect.di.accountScope
import org.koin.core.scope.Scope
import unnamed.AccountData
import unnamed.ActionTask
import unnamed.ActionTask2
import unnamed.ActiveAccount
import unnamed.AddItemState
import unnamed.AddItemViewModel
import unnamed.FabIcon
import unnamed.FabState
import unnamed.SettingsState
import unnamed.StateBinder
import unnamed.Store
import unnamed.StringResourceFactory4
import unnamed.StringResourceProvider3
import unnamed.StringResourceProvider8
import unnamed.UiComposer
import unnamed.m7
import unnamed.onNameChanged
import world.respect.AppUiStateHolder
import kotlin.reflect.KClass

/** The add-item screen on route m7, the first index-named route (its place in the sorted route list, after "Acknowledgement", fits an "Add..." name). */
val addItemScreens: Map<KClass<*>, Screen> = mapOf(m7::class to { _, _ -> AddItemScreen() })

/** The active account's scope (linked to its school's), opened if need be; null with no active account. */
private fun activeAccountScope(koin: Koin): Scope? {
    val id = koin.get<ActiveAccount>().scopeId ?: return null
    return koin.accountScope(id)
}

/**
 * The account's items (AddItemViewModel: ItemService's list) and the "Add" button (its app-bar FabState, ActionTask2 1), which opens
 * the add dialog on a new item: its name, "Cancel" (ActionTask2 0) and "Save" (ActionTask's default: the item store adds it).
 */
@Composable
fun AddItemScreen() {
    val koin = GlobalContext.get()
    val account = remember { activeAccountScope(koin) } ?: return Text("No account", Modifier.padding(24.dp))
    val vm = viewModel(key = "add-item-${account.id}") { account.get<AddItemViewModel>() }
    StateBinder.bind(koin.get<AppUiStateHolder>(), vm.settingsState, UiComposer.of(currentComposer), 0)
    val state by (vm.lazyState.value as Store).collectAsState()
    val settings by vm.settingsState.collectAsState()
    val s = state as AddItemState
    val fab = (settings as SettingsState).fab as? FabState
    val cancel = remember(vm) { ActionTask2(0, vm, AddItemViewModel::class.java, "onDismissDialog", "onDismissDialog()V", 0, 0) }
    val save = remember(vm) { ActionTask(0, vm, AddItemViewModel::class.java, "onClickSave", "onClickSave()V", 0, 29) }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            s.items?.data?.forEach { Text(it.name, style = MaterialTheme.typography.body1) }
            val pick = s.pager
            if (s.showDialog && pick != null) {
                TextField(pick.name, { vm.onNameChanged(it) }, label = { Text(res(StringResourceProvider8(18).create())) })
                (s.error as? AccountData)?.let { Text(stringResource(it.resource), color = MaterialTheme.colors.error) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { cancel.invoke() }) { Text(res(StringResourceFactory4(17).invoke())) }
                    Button(onClick = { save.invoke() }) { Text(res(StringResourceProvider3(14).create())) }
                }
            }
        }
        if (fab != null && fab.visible && !s.showDialog) ExtendedFloatingActionButton(
            text = { Text(stringResource(fab.text.resource.resource)) },
            onClick = { fab.onClick.invoke() },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            icon = if (fab.icon == FabIcon.ADD) { { Text("+") } } else null,
        )
    }
}

@Composable
private fun res(resource: Any?): String = stringResource((resource as AccountData).resource)
