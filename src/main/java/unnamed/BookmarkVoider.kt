/*
 * Turns each given statement into a new statement with the voided verb, the same actor and an
 * object holding the original statement's id, then writes the whole batch with one store call. A
 * statement without an id calls Errors.illegalState and returns before the store, so none of the
 * batch is written, including statements already handled.
 */
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package unnamed

import java.util.ArrayList
import world.respect.datalayer.xapi.Display
import world.respect.datalayer.xapi.Item
import world.respect.datalayer.xapi.Recipe
import world.respect.datalayer.xapi.ServiceClient
import world.respect.datalayer.xapi.Statement
import world.respect.datalayer.xapi.Target
import world.respect.datalayer.xapi.Verb

class BookmarkVoider(
    val client: ServiceClient
) {

    suspend fun voidBookmarks(statements: List<Statement>) {
        val writer = this.client.dataLayer().statements()
        // Presized to the input count, since exactly one voiding statement is built per input
        // statement.
        val list = ArrayList<Statement>(statements.size)

        for (stmt in statements) {
            val id = stmt.id
            if (id == null) {
                // A statement can only be voided by its id
                Errors.illegalState("Cannot void bookmark: statement has no id")
                return
            }
            val actor = stmt.actor
            val verb = Verb("http://adlnet.gov/expapi/verbs/voided", null)
            // The statement being voided is referenced only by its id, turned into a string.
            val obj = Display(id.toString())

            val ctx = Target(
                null, null, null, null, null, null,
                Recipe(
                    11,
                    listOf(
                        Item("https://id.records.example/recipes/bookmark", null, 5)
                    )
                ),
                383
            )

            val newStmt = Statement(
                null,
                actor,
                verb,
                obj,
                null,
                ctx,
                null,
                null,
                null,
                null,
                null,
                4049
            )
            list.add(newStmt)
        }

        // Store the voiding statements.
        writer.store(list)
    }
}
