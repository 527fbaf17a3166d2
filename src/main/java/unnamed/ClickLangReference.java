/*
 * Calls LanguageDialogState's actions on the receiver this reference is bound to. run() serves the
 * two no-argument actions chosen by kind, while invoke(language) always calls onClickLang whatever
 * the kind, casting its argument to LanguageEntry.
 */
package unnamed;

/**
 * A bound reference to one of LanguageDialogState's actions, picked by kind: 9 is onClickLang (a language row's
 * click, given the language), 28 onClickLanguage (opens the dialog), 29 onDismissLangDialog (closes it).
 */
public final class ClickLangReference extends BoundReference implements ResourceSource, ResultCallback {
    public final byte kind;

    public ClickLangReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object run() {
        LanguageDialogState state = (LanguageDialogState) getValue();
        // Only 28 opens the dialog; any other kind, not just 29, dismisses it.
        if (kind == 28) state.onClickLanguage();
        else state.onDismissLangDialog();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object language) {
        ((LanguageDialogState) getValue()).onClickLang((LanguageEntry) language);
        return kotlin.Unit.INSTANCE;
    }
}
