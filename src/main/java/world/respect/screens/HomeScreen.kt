/*
 * Draws the Home route from MainViewModel's store flow: the account in use, the other stored
 * accounts and one button for each entry in homeEntries. A press only sends the entry's route on
 * the view model's navCommand channel. Navigation happens wherever that channel is read. Titles
 * are produced by the entries' lambdas on every recomposition. Each one is either a plain String
 * or an AccountData that holds a Compose string resource.
 */
package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AccountData
import unnamed.AccountList
import unnamed.AssignmentList
import unnamed.ClazzList
import unnamed.IndicatorList
import unnamed.MainState
import unnamed.MainViewModel
import unnamed.EnterLink
import unnamed.HowPasskeyWorks
import unnamed.SchoolDirectoryEdit
import unnamed.StringResourceFactory2
import unnamed.StringResourceProvider6
import unnamed.ValueFactory
import unnamed.m7
import unnamed.au3
import unnamed.Report
import unnamed.RespectAppList
import unnamed.RespectAppRoute
import unnamed.Settings
import unnamed.ShareFeedback
import unnamed.StringResourceFactory3
import unnamed.StringResourceFactory4
import unnamed.StringResourceProvider
import unnamed.StringResourceProvider10
import unnamed.StringResourceProvider4
import unnamed.StringResourceSupplier2
import org.jetbrains.compose.resources.stringResource

/** Home's entries: each route that Home leads to, with the string resource that titles it. */
private val homeEntries: List<Pair<RespectAppRoute, () -> Any>> = listOf(
    RespectAppList to { StringResourceFactory3(5).create() },
    AssignmentList to { StringResourceFactory3(22).create() },
    ClazzList to { StringResourceProvider10(11).invoke() },
    Report to { StringResourceProvider(26).getResource() },
    IndicatorList to { StringResourceSupplier2(13).invoke() },
    AccountList to { StringResourceFactory4(2).a() },
    Settings to { StringResourceProvider4(12).get() },
    ShareFeedback to { StringResourceProvider4(3).get() },
    m7() to { ValueFactory(25).create() },
    EnterLink to { StringResourceProvider6(2).create() },
    HowPasskeyWorks to { StringResourceSupplier2(2).invoke() },
    SchoolDirectoryEdit to { StringResourceFactory2(28).invoke() },
    au3() to { "Learning unit" },
)

/**
 * The Home route (ViewModelBinder case 13, AccountRenderer): MainViewModel's state, the account in use and the other stored
 * accounts, and one entry per screen it leads to, opened through the view model's route commands.
 */
@Composable
fun HomeScreen(viewModel: MainViewModel) {
    // Each new store value recomposes the whole column.
    val state by viewModel.store.collectAsState()
    val main = state as MainState
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("Home", style = MaterialTheme.typography.h6)
        // A blank username falls back to userGuid, so an account whose username is "" is shown by
        // its guid.
        main.activeAccount?.let { Text("Signed in: ${it.username.ifEmpty { it.userGuid }}") }
        // Filtering by equality keeps the active account from being listed twice. When no account
        // is in use, every stored account appears here.
        main.accounts.filter { it != main.activeAccount }.forEach { Text(it.username.ifEmpty { it.userGuid }) }
        homeEntries.forEach { (route, title) ->
            val t = title()
            // trySend returns at once without suspending, so a route the channel cannot accept at
            // that moment is not delivered. A title that is not a String must be an AccountData,
            // or the cast throws during composition.
            TextButton({ viewModel.navCommand.trySend(route) }) { Text(if (t is String) t else stringResource((t as AccountData).resource)) }
        }
    }
}
