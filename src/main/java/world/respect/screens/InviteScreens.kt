/*
 * Binds the invite-flow routes to composables and draws each step of joining a school: onboarding,
 * entering an invite code, accepting the invite and waiting for approval. Each screen creates its
 * view model once through the Compose viewModel factory with a SavedStateHandle, taking its other
 * dependencies from the global Koin context. It then collects the view model's state flow. A
 * LaunchedEffect turns the view model's events into NavController navigation. All resource text
 * goes through res, which requires each resource object to be an AccountData.
 */
package world.respect.screens

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext
import unnamed.AcceptInvite
import unnamed.EventSink
import unnamed.LinkOperation
import unnamed.ScreenUiState
import unnamed.SchoolDirectoryDataSource
import unnamed.SessionViewModel
import unnamed.StateViewModel
import unnamed.AccountInfo
import unnamed.UiState
import unnamed.onClickAccept
import unnamed.completeRedeem
import unnamed.Destination
import unnamed.onClickNext
import unnamed.onClickRole
import unnamed.onCodeChanged
import unnamed.onNameChanged
import unnamed.AccountData
import unnamed.EnterInviteCode
import unnamed.LanguageDialogState
import unnamed.Onboarding
import unnamed.OnboardingState
import unnamed.OnboardingViewModel
import unnamed.PARENT
import unnamed.STUDENT
import unnamed.StringResourceProvider10
import unnamed.RespectAppRoute
import unnamed.SerializableMarker
import unnamed.StringResourceProvider2
import unnamed.StringResourceProvider4
import unnamed.StringResourceProvider6
import unnamed.StringResourceProvider7
import unnamed.StringResourceProvider9
import unnamed.StringResourceSupplier2
import unnamed.StringResources
import unnamed.WaitingForApprovalViewModel
import world.respect.R
import kotlin.reflect.KClass

/** Screens of this part of the app by route class (see appScreens). */
val inviteScreens: Map<KClass<*>, Screen> = mapOf(
    Onboarding::class to { _, nav -> OnboardingJobScreen(nav) },
    EnterInviteCode::class to { _, nav -> EnterInviteCodeScreen(nav) },
    AcceptInvite::class to { _, nav -> AcceptInviteScreen(nav) },
    SerializableMarker::class to { _, _ -> WaitingForApprovalScreen() },
)

/** A Compose string resource's text in the current language. */
@Composable
private fun res(resource: Any): String = org.jetbrains.compose.resources.stringResource((resource as AccountData).resource)

/**
 * Navigates to each route the flow emits for as long as this stays in composition. The effect
 * restarts only when a different flow instance is passed in.
 */
@Composable
private fun NavigateOn(events: Flow<RespectAppRoute>, nav: NavController) =
    LaunchedEffect(events) { events.collect { nav.navigate(it) } }

/** Onboarding: what the app is, the language switcher, the crash-report choice and "get started". */
@Composable
private fun OnboardingJobScreen(nav: NavController) {
    // The application context is used because OnboardingViewModel takes an Application, which an
    // Activity context would not satisfy.
    val app = LocalContext.current.applicationContext as Application
    // viewModel {} runs the factory only when the current ViewModelStoreOwner has no instance yet,
    // so recompositions and configuration changes keep the same view model and its saved state.
    val vm = viewModel { OnboardingViewModel(app, createSavedStateHandle()) }
    val state = vm.state.collectAsState().value as OnboardingState
    // Get started reports its route on vm.events, and this effect turns that route into
    // navigation.
    NavigateOn(vm.events, nav)
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        LanguageSwitcher()
        Text(stringResource(R.string.onboarding_title), style = MaterialTheme.typography.h5)
        Text(res(StringResourceProvider9(7).create()), style = MaterialTheme.typography.h6)
        Text(res(StringResourceProvider9(2).create()))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(res(StringResourceProvider4(7).get()), Modifier.weight(1f))
            // The switch only asks the view model to toggle. Its checked position changes once the
            // new reportsEnabled value comes back through the state flow.
            Switch(state.reportsEnabled, { vm.onToggleReports() })
        }
        Button(vm::onClickGetStarted, Modifier.fillMaxWidth()) { Text(res(StringResourceProvider6(23).create())) }
    }
}

/** The language row and, when opened, the dialog listing the languages (LanguageDialogState from Koin). */
@Composable
private fun LanguageSwitcher() {
    // The Koin lookup runs once per composition of this row, not on every recomposition.
    val dialog = remember { GlobalContext.get().get<LanguageDialogState>() }
    val state by dialog.languageFlow.collectAsState()
    // With no language selected, the label ends in ": " with nothing after it.
    Text(res(StringResourceProvider7(16).provide()) + ": " + (state.selected?.name ?: ""),
        Modifier.clickable { dialog.onClickLanguage() }.padding(vertical = 8.dp))
    // The list is shown only while the dialog state has expanded set. Opening, picking and
    // dismissing all go through the dialog state, which decides when expanded changes.
    if (state.expanded) Column(Modifier.padding(start = 16.dp)) {
        Text(res(StringResourceProvider6(5).create()), style = MaterialTheme.typography.subtitle1)
        // A language with an empty name is shown by its tag.
        state.languages.forEach { lang -> TextButton({ dialog.onClickLang(lang) }) { Text(lang.name.ifEmpty { lang.tag }) } }
        TextButton(dialog::onDismissLangDialog) { Text("×") }
    }
}

/** Follows a view model's events: a route, or what redeeming an invite leads to (a LinkOperation's route). */
@Composable
private fun FollowEvents(events: EventSink, nav: NavController, onStep: (Destination) -> Unit = {}) = LaunchedEffect(events) {
    // A Destination target goes to onStep and is not navigated. A LinkOperation navigates to its
    // route. Any other target must be a RespectAppRoute, or the cast throws and collection stops.
    // For example, AcceptInviteScreen passes completeRedeem so that redeeming can finish its step.
    events.flow.collect { val t = it.target; if (t is Destination) onStep(t) else nav.navigate((t as? LinkOperation)?.route ?: t as RespectAppRoute) }
}

@Composable
private fun EnterInviteCodeScreen(nav: NavController) {
    // The first constructor argument is resolved from Koin by the parameter's type.
    val vm = viewModel { StateViewModel(GlobalContext.get().get(), createSavedStateHandle()) }
    val state by vm.uiState.collectAsState()
    val screen = state as ScreenUiState
    FollowEvents(vm.events, nav)
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(res(StringResourceProvider6(1).create()))
        OutlinedTextField(screen.referral, vm::onCodeChanged, Modifier.fillMaxWidth(), label = { Text(res(StringResourceProvider6(0).create())) },
            isError = screen.error != null || screen.account != null)
        // An AccountInfo in account brings its own message. Otherwise the general message appears
        // only when error is set, and with neither there is no message.
        val message = (screen.account as? AccountInfo)?.resource ?: StringResourceSupplier2(22).invoke().takeIf { screen.error != null }
        if (message != null) Text(res(message), color = MaterialTheme.colors.error)
        Button(vm::onClickNext, Modifier.fillMaxWidth()) { Text(res(StringResourceProvider2(14).get())) }
        var scanning by remember { mutableStateOf(false) } // A scanned invite QR code is entered and looked up
        // The scanning flag is held only by plain remember, so the scanner closes when this screen
        // leaves composition. A scan closes it first, then behaves like a typed code followed by
        // Next.
        if (scanning) QrScanner { code -> scanning = false; vm.onCodeChanged(code); vm.onClickNext() }
        else TextButton({ scanning = true }) { Text(res(unnamed.StringResourceProvider3(18).provide())) }
        TextButton({ nav.navigate(unnamed.OtherOption) }) { Text(res(unnamed.StringResourceProvider9(17).create())) } // Username/password sign-in
    }
}

@Composable
private fun AcceptInviteScreen(nav: NavController) {
    // Both Koin lookups happen inside the factory, so they run only when the view model is first
    // created.
    val vm = viewModel {
        val koin = GlobalContext.get()
        SessionViewModel(createSavedStateHandle(), koin.get(), koin.get<SchoolDirectoryDataSource>().factory)
    }
    val uiState by vm.uiState.collectAsState()
    val state = uiState as UiState
    // Destination events are handed to completeRedeem, while every other event navigates.
    FollowEvents(vm.events, nav, vm::completeRedeem)
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(res(StringResourceProvider2(26).get()), style = MaterialTheme.typography.h5)
        // invalid is nullable, and only an explicit true shows the message.
        if (state.invalid == true) Text(res(StringResourceSupplier2(22).invoke()), color = MaterialTheme.colors.error)
        // Until an invite is loaded, only the title and any invalid message are drawn.
        val invite = state.invite ?: return@Column
        Text(invite.className)
        state.directory?.let { Text(it) }
        // While no role is chosen, only the two role buttons are shown. Picking one sets
        // state.role, and on the next state the name fields replace the buttons.
        if (state.role == null) {
            Button({ vm.onClickRole(STUDENT) }, Modifier.fillMaxWidth()) { Text(res(StringResourceSupplier2(5).invoke())) }
            Button({ vm.onClickRole(PARENT) }, Modifier.fillMaxWidth()) { Text(res(StringResourceSupplier2(4).invoke())) }
            return@Column
        }
        // Each name field sends both names, so the view model always gets the full pair. A single
        // nameError marks every name field at once.
        OutlinedTextField(state.firstName, { vm.onNameChanged(it, state.lastName) }, Modifier.fillMaxWidth(),
            label = { Text(res(StringResourceProvider6(15).create())) }, isError = state.nameError)
        OutlinedTextField(state.lastName, { vm.onNameChanged(state.firstName, it) }, Modifier.fillMaxWidth(),
            label = { Text(res(StringResourceProvider7(21).provide())) }, isError = state.nameError)
        // The child's name field appears only for the PARENT role. Its value goes in as the third
        // argument of onNameChanged.
        if (state.role == PARENT) {
            OutlinedTextField(state.childName, { vm.onNameChanged(state.firstName, state.lastName, it) }, Modifier.fillMaxWidth(),
                label = { Text(res(StringResourceProvider10(17).invoke())) }, isError = state.nameError)
            Text(res(StringResourceProvider10(28).invoke()))
        }
        state.failure?.let { Text(it, color = MaterialTheme.colors.error) }
        // The button is disabled only while sending is exactly true, so a null sending value still
        // allows a press.
        Button(vm::onClickAccept, Modifier.fillMaxWidth(), enabled = state.sending != true) { Text(res(StringResourceProvider2(14).get())) }
    }
}

@Composable
private fun WaitingForApprovalScreen() {
    // This screen only shows the class name from the state and has no actions.
    val vm = viewModel { WaitingForApprovalViewModel(GlobalContext.get().get(), createSavedStateHandle()) }
    val state by vm.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(res(StringResources(16).get()), style = MaterialTheme.typography.h5)
        Text(res(StringResources(15).get()))
        Text(state.className)
    }
}
