package world.respect.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.core.context.GlobalContext
import unnamed.AccountData
import unnamed.EnvironmentHolder
import unnamed.LicenseLabelEntry
import unnamed.StringResourceFactory2
import unnamed.ComposeUiHelpers
import unnamed.SettingsScreenState
import unnamed.SettingsViewModel
import unnamed.StringResourceFactory3
import unnamed.StringResourceProvider4
import unnamed.UiComposer
import kotlin.reflect.KClass

/** Screens of this part of the app by route class (see appScreens); Settings is bound by ViewModelBinder (case 3, SettingsRenderer). */
val settingsScreens: Map<KClass<*>, Screen> = mapOf()

@Composable
private fun res(resource: Any): String = org.jetbrains.compose.resources.stringResource((resource as AccountData).resource)

/** Settings: the language switcher (ComposeUiHelpers' row and dialog), the crash-report choice, the app version and the licence list. */
@Composable
fun SettingsScreen(vm: SettingsViewModel) {
    val state by vm.state.collectAsState()
    val settings = state as SettingsScreenState
    Column(Modifier.fillMaxSize().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(res(StringResourceProvider4(12).get()), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h5)
        ComposeUiHelpers.renderLanguageDialog(vm.languageDialog, UiComposer.of(currentComposer), 0)
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(res(StringResourceProvider4(7).get()), Modifier.weight(1f))
            Switch(settings.sendReports, { vm.onToggleReports() })
        }
        Text(res(StringResourceFactory3(0).create()) + ": " + settings.appVersion, Modifier.padding(horizontal = 16.dp))
        var licences by remember { mutableStateOf(false) }
        TextButton({ licences = true }, Modifier.padding(horizontal = 8.dp)) { Text(res(StringResourceFactory2(10).invoke())) }
        if (licences) LicenceDialog { licences = false }
    }
}

/** The licences that EnvironmentHolder reads from the bundled list, one name a row; a tap opens the licence's page (ActionLambda 27). */
@Composable
private fun LicenceDialog(onDismiss: () -> Unit) {
    val entries = remember { GlobalContext.get().get<EnvironmentHolder>().lazyState.value as List<*> }
    val context = androidx.compose.ui.platform.LocalContext.current
    val open = remember {
        val vm = unnamed.LicenseViewModel(lazy { unnamed.LinkOpener(context) }, unnamed.MessageBus(GlobalContext.get().get()))
        unnamed.ActionLambda(1, vm, unnamed.LicenseViewModel::class.java, "onClickLicense", "onClickLicense(Ljava/lang/Object;)V", 0, 27)
    }
    Dialog(onDismiss) {
        Surface {
            Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(res(StringResourceFactory2(10).invoke()), style = MaterialTheme.typography.h6)
                entries.forEach { Text((it as LicenseLabelEntry).name, Modifier.clickable { open(it) }) }
            }
        }
    }
}
