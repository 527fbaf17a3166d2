/*
 * Three suspend extensions tie a ScreenViewModel to its route id: two pass session and query flows
 * to handlers built from the view model, and one dispatches an item event for the current
 * selection.
 */
package unnamed

internal suspend fun ScreenViewModel.observeSession() {
    val flow = (sessionScope.value as SessionComponent)
        .stateSource()
        .watch(route.id)

    val collector = SessionStateCollector(this, null)

    FlowUtils.collectWith(flow, collector)
}

internal suspend fun ScreenViewModel.observeQueries() {
    val flow = (sessionScope.value as SessionComponent)
        .querySource()
        .watchQuery(QueryOptions(), route.id)

    val handler = StateActionHandler(this, 11)

    flow.collectInto(handler)
}

internal suspend fun ScreenViewModel.observeSelection() {
    val selectionId = (selection.state.value as SelectionState).id
    val itemId = resolveSelection(selectionId)
    // No event is sent when the selection resolves to null.
    if (itemId != null) {
        events.dispatch(
            EventMessage(
                ItemEvent(
                    route.id,
                    itemId
                )
            )
        )
    }
}
