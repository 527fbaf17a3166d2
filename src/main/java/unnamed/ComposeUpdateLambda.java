/*
 * Replays one ScreenRenderer.render call. The constructor stores every argument but the composer,
 * and n passes them back along with the composer it receives as its first argument. n then returns
 * nt7.a.
 */
package unnamed;

public final class ComposeUpdateLambda implements sm2 {
    public final ViewSettings settings;
    public final Repository repository;
    public final PagingCache cache;
    public final Session session;
    public final Navigator navigator;
    public final boolean enabled;
    public final NavigationConfig config;
    public final em2 onResult;
    public final short code;
    public final Context2 context;
    public final int flags;

    public ComposeUpdateLambda(Context2 context, ViewSettings settings, Repository repository, PagingCache cache, Session session, Navigator navigator, boolean enabled, NavigationConfig config, em2 onResult, int flags, int code) {
        this.context = context;
        this.settings = settings;
        this.repository = repository;
        this.cache = cache;
        this.session = session;
        this.navigator = navigator;
        this.enabled = enabled;
        this.config = config;
        this.onResult = onResult;
        this.flags = flags;
        // The int is narrowed to short, so values outside the short range wrap: 65537 becomes 1
        // and 40000 becomes -25536.
        this.code = (short) code;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        yn2 composer = (yn2) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and null-checked by getClass on the line above, which
        // throws NullPointerException on null, and is otherwise unused. Bit 0 is always set in
        // flags before ComposerUtils.updateChangedFlags, so 6 becomes 7.
        ScreenRenderer.render(this.context, this.settings, this.repository, this.cache, this.session, this.navigator, this.enabled, this.config, this.onResult, composer, ComposerUtils.updateChangedFlags(this.flags | 1), this.code);
        return nt7.a;
    }
}
