/*
 * Describes one person-pick request handed to the select list. The companion's create ignores the
 * companion and mask arguments and builds the request from the other values exactly as passed, so
 * any argument a caller left defaulted arrives as null.
 */
package unnamed

/**
 * A request to pick a person (ActionTask2 case 6: a parent for a student, else a child): [role] filters
 * the list, [excludeGuid] is the person asking, and the pick goes back on [ResultBus] under [result]'s key.
 * The share screen's request (MultiActionSuspendLambda kind 8, waiting in the comment at the end of its file) also fills [link], [name],
 * [endpointId] and [shareItem].
 */
data class PersonSelect(
    val role: PersonRoleEnum?, val result: NavRequest?, val link: String?, val name: String?,
    val endpointId: Any?, val excludeGuid: String?, val shareItem: Any?,
) {
    companion object {
        /** The callers' form; [mask] marks arguments left to their defaults, which are the nulls passed. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun create(c: Companion, role: PersonRoleEnum?, result: NavRequest?, link: String?, name: String?,
                              endpointId: Any?, excludeGuid: String?, shareItem: Any?, mask: Int) =
            PersonSelect(role, result, link, name, endpointId, excludeGuid, shareItem)
    }
}
