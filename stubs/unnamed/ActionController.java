// Stands in for an unidentified library type the area files name; only what they use, nothing to hand on.
package unnamed;

public interface ActionController {
    void handleStart(ActionItem item, ActionEvent event);

    void handleEnd(ActionItem item, ActionEvent event);

    void handle(ActionItem item, ActionEvent event);
}
