/*
 * A one-argument callback that binds the holder's title state and then its body state into the
 * ContentScope it is given, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ContentSetter implements ResultCallback {
    public final byte kind;
    public final TitleBodyHolder owner;

    public ContentSetter(TitleBodyHolder contentHolder, byte kind) {
        this.kind = kind;
        this.owner = contentHolder;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TitleBodyHolder holder = owner;
        // All three branches run the same two binds in the same order, so the kind byte does not
        // change behaviour here; an argument that is not a ContentScope fails the cast in any
        // branch.
        switch (kind) {
            case 0:
                ContentScope scope = (ContentScope) o;
                ContentBinder.bindTitle(scope, holder.titleState);
                ContentBinder.bindBody(scope, holder.bodyState);
                break;

            case 1:
                ContentScope scope2 = (ContentScope) o;
                ContentBinder.bindTitle(scope2, holder.titleState);
                ContentBinder.bindBody(scope2, holder.bodyState);
                break;

            default:
                ContentScope scope3 = (ContentScope) o;
                ContentBinder.bindTitle(scope3, holder.titleState);
                ContentBinder.bindBody(scope3, holder.bodyState);
                break;
        }

        return unit;
    }
}
