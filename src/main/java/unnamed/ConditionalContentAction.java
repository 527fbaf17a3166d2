package unnamed;

import kotlin.Unit;

public final class ConditionalContentAction implements QuadFunction {
    public final byte kind;
    public final ResultCallback primaryContent;
    public final ResultCallback secondaryContent;
    public final SelectionState selector;

    public ConditionalContentAction(ResultCallback primaryContent, ResultCallback secondaryContent, SelectionState selector, byte kind) {
        this.kind = kind;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object scope, Object itemArg, Object composerArg, Object changedArg) {
        // Both kinds wait in the comment at the end of this file (their lazy resources are in no file).
        throw new IllegalStateException("ConditionalContentAction kind " + kind + " waits in the comment at the end of ConditionalContentAction.java");
    }
}

/* Waiting, word for word: both kinds' body. Each reads a lazy resource, DisplayResources.PRIMARY or SECONDARY (type
   DisplayResource), that no file names nor its context clearly identifies; ItemRows.render and the item type (here
   ItemModel, which in the build is the class invite) are in no file either (README, school2).
        ItemModel item = (ItemModel) itemArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                DisplayResource resource = (DisplayResource) DisplayResources.PRIMARY.getValue();
                boolean selected = item != null ? selector.isSelected(item) : false;
                int flags = changed >> 3 & 0xe;
                ItemRows.render(item, resource, selected, primaryContent, secondaryContent, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                DisplayResource resource = (DisplayResource) DisplayResources.SECONDARY.getValue();
                boolean selected = item != null ? selector.isSelected(item) : false;
                int flags = changed >> 3 & 0xe;
                ItemRows.render(item, resource, selected, primaryContent, secondaryContent, composer, flags);
                return Unit.INSTANCE;
            }
        }
*/
