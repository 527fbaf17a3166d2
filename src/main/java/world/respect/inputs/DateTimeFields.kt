package world.respect.inputs

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import unnamed.AccountData
import unnamed.Content
import unnamed.DigitMaskInputHandler
import unnamed.MutableValueState
import unnamed.NumberCallbackAction
import unnamed.RenderLambda
import unnamed.ResultCallback
import unnamed.StringResourceFactory4
import unnamed.StringResourceProvider10
import unnamed.StringResourceProvider9
import unnamed.UiComposer

private val OK by lazy { StringResourceProvider9(0).invoke() as AccountData }
private val CANCEL by lazy { StringResourceFactory4(17).invoke() as AccountData }
private val DATE by lazy { StringResourceProvider10(4).invoke() as AccountData }

private fun dateDigits(d: LocalDate) = "%02d%02d%04d".format(d.dayOfMonth, d.monthNumber, d.year)

/** A value callback as the first-commit handlers take it: shows the value's digits, then hands it on. */
private class FieldCallback<T>(val text: MutableValueState, val digits: (T) -> String, val onChange: (T?) -> Unit) : ResultCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        text.value = (p1 as T?)?.let(digits) ?: ""
        onChange(p1 as T?)
        return Unit
    }
}

/**
 * A date field: typed as digits DDMMYYYY (DigitMaskInputHandler kind 0 keeps 8 digits and reports a valid date, or
 * null when emptied) or picked in the calendar dialog (DatePicker through RenderLambda; OK is NumberCallbackAction
 * kind 1, which reports the picked day and closes the dialog).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateField(value: LocalDate?, onValueChange: (LocalDate?) -> Unit, label: String, modifier: Modifier = Modifier) {
    val text = remember { MutableValueState(value?.let(::dateDigits) ?: "") }
    val picking = remember { MutableValueState(false) }
    val callback = FieldCallback(text, ::dateDigits, onValueChange)
    @Suppress("UNCHECKED_CAST")
    OutlinedTextField(
        value = text.value as String,
        onValueChange = DigitMaskInputHandler(callback, text, 0) as (String) -> Unit,
        modifier = modifier.testTag("date_field"),
        label = { Text(label) },
        trailingIcon = { TextButton(onClick = { picking.value = true }) { Text(stringResource(DATE.resource)) } },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
    if (picking.value == true) {
        val state = Content(rememberDatePickerState(value?.let { it.toEpochDays().toLong() * 86_400_000L }))
        DatePickerDialog(
            onDismissRequest = { picking.value = false },
            confirmButton = {
                TextButton(onClick = { NumberCallbackAction(state, callback, picking, 1).invoke() }) { Text(stringResource(OK.resource)) }
            },
            dismissButton = { TextButton(onClick = { picking.value = false }) { Text(stringResource(CANCEL.resource)) } },
        ) {
            RenderLambda(state, 0).invoke(this, UiComposer.of(currentComposer), 0)
        }
    }
}
