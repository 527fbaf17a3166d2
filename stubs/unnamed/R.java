// Stands in for androidx.core R.id under the names InsetsCompat reads; each id is the library id (tag_inset_listener is tag_compat_insets_dispatch).
package unnamed;

public final class R {
    public static final class id {
        public static final int tag_on_apply_window_listener = androidx.core.R.id.tag_on_apply_window_listener;
        public static final int tag_window_insets_animation_callback = androidx.core.R.id.tag_window_insets_animation_callback;
        public static final int tag_inset_listener = androidx.core.R.id.tag_compat_insets_dispatch;
    }
}
