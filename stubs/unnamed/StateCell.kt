// Stands in for kotlinx.coroutines' MutableStateFlow under the name StateCell (a view model's
// uiState, a shared default state): it IS a MutableStateFlow, and StateCells.of hands every member
// on to the library's MutableStateFlow(value).
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface StateCell : MutableStateFlow<Any?>

object StateCells {
    @JvmStatic
    fun of(value: Any?): StateCell = Cell(MutableStateFlow(value))

    private class Cell(real: MutableStateFlow<Any?>) : StateCell, MutableStateFlow<Any?> by real
}
