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
    }
}
