package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.core.context.GlobalContext
import unnamed.MainState
import unnamed.MainViewModel
import unnamed.ViewModelOwner

/** The Home route: MainViewModel's state, the account in use and the other stored accounts. */
@Composable
fun HomeScreen() {
    val viewModel = viewModel { MainViewModel(GlobalContext.get().get(), ViewModelOwner(createSavedStateHandle())) }
    val state by viewModel.store.collectAsState()
    val main = state as MainState
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Home", style = MaterialTheme.typography.h6)
        main.activeAccount?.let { Text("Signed in: ${it.username.ifEmpty { it.userGuid }}") }
        main.accounts.filter { it != main.activeAccount }.forEach { Text(it.username.ifEmpty { it.userGuid }) }
    }
}
