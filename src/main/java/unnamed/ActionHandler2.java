/*
 * Contract for handling a list of actions within a given context.
 */
package unnamed;

import java.util.ArrayList;

public interface ActionHandler2 {

   Object handle(ActionContext context, ArrayList actions);
}
