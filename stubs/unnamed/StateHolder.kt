// Stands in for kotlinx.coroutines MutableStateFlow as the view models name it (MutableState, StateHolder,
// MutableFlowState: one flow under three names) and its read-only view StateFlow (Store, whose `state` is the
// flow read); the factories are MutableStateFlow(...) and asStateFlow(). All hand on to the real flows.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class MutableState(@JvmField val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow
open class StateHolder(flow: MutableStateFlow<Any?>) : MutableState(flow)
class MutableFlowState(initial: Any?) : StateHolder(MutableStateFlow(initial))

class Store(@JvmField val state: StateFlow<Any?>) : StateFlow<Any?> by state

object StateHolders {
    @JvmStatic fun create(initial: Any?) = MutableFlowState(initial)
}

object MutableStates { @JvmStatic fun create(initial: Any?) = MutableFlowState(initial) }
object MutableStateFactory { @JvmStatic fun create(initial: Any?) = MutableFlowState(initial) }
object FlowConverters { @JvmStatic fun asStateFlow(flow: MutableStateFlow<Any?>) = StoreFactory.from(flow) }
object FlowAdapters { @JvmStatic fun readOnly(flow: MutableStateFlow<Any?>) = StoreFactory.from(flow) }
object StoreUtils { @JvmStatic fun fromState(flow: MutableStateFlow<Any?>) = StoreFactory.from(flow) }

object StoreFactory {
    @JvmStatic fun from(flow: MutableStateFlow<Any?>) = Store(flow.asStateFlow())
    @JvmStatic fun create(flow: MutableStateFlow<Any?>) = from(flow)
}
