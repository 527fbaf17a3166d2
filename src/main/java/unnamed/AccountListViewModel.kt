/*
 * Merges the account manager's two flows into one screen state and forwards account clicks to the
 * manager.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** What the account list shows: the account in use, and the other stored accounts to switch to. */
data class AccountListUiState(@JvmField val selectedAccount: StoredAccount? = null, @JvmField val accounts: List<StoredAccount> = emptyList())

/** The account list: shows the stored accounts and switches to one (removal: MainViewModel.onClickRemove). */
class AccountListViewModel(private val accountManager: AccountManager) : ViewModel() {
    val uiState: StateFlow<AccountListUiState> =
        combine(accountManager.accountList, accountManager.activeAccountState) { accounts, active ->
            AccountListUiState(active, accounts.filter { it != active })
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AccountListUiState())

    fun onClickAccount(account: StoredAccount) = accountManager.selectAccount(account)

    /** True when no account is left after a removal. */
    val noAccounts get() = accountManager.accountList.value.isEmpty()
}
