package world.respect.inputs

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import unnamed.ActionInvoker
import unnamed.MutableValueState
import unnamed.ResetAndNotify
import unnamed.SelectableItem

/**
 * A read-only field that opens a menu of [options] (a role, a gender ...); choosing one closes the menu and then
 * reports it (ResetAndNotify kind 0).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : SelectableItem> OptionDropdown(
    options: List<T>, selected: T?, label: String, optionLabel: @Composable (T) -> String, onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    val open = remember { MutableValueState(false) }
    val report = remember(onSelect) {
        object : ActionInvoker {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?): Any {
                onSelect(p1 as T)
                return Unit
            }
        }
    }
    ExposedDropdownMenuBox(open.value == true, { open.value = it }, modifier) {
        OutlinedTextField(
            value = selected?.let { optionLabel(it) } ?: "",
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(open.value == true) },
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
        )
        ExposedDropdownMenu(open.value == true, { open.value = false }) {
            for (option in options) {
                DropdownMenuItem(text = { Text(optionLabel(option)) }, onClick = { ResetAndNotify(option, report, open, 0).get() })
            }
        }
    }
}
