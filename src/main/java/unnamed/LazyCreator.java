/*
 * Each get builds a new RestrictedContainer from owner and source, returns what owner.factory
 * creates from it, and caches nothing.
 */
package unnamed;

public final class LazyCreator implements pj5 {
    public final LazySource source;
    public final LazyOwner owner;

    public LazyCreator(LazySource source, LazyOwner owner) {
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return this.owner.factory.create(new RestrictedContainer(this.owner, this.source));
    }
}
