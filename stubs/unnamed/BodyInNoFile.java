// Stand-ins for lambda and task classes whose bodies are in no file: SpringFactory (kinds 9-14, the composable
// lambdas of SpringSpecs), StyleBuilder (kinds 12-13, those of Styles), TextFieldDecoration (ContentLayout's
// text-field slot), SignInContent (SignInButtonSection's decoration box) and TextLayoutTask (the text-layout task
// TextLayoutExecutor hands to an executor). Each keeps what its callers give it and, when run, throws naming the
// body that still waits (README, Pending: Compose).
package unnamed;

import kotlin.jvm.functions.*;

abstract class BodyInNoFile implements Function2, Function3, Function4, Function5, Function6, Function7, Runnable {
    final byte kind;

    BodyInNoFile(byte kind) { this.kind = kind; }

    IllegalStateException missing() {
        return new IllegalStateException(getClass().getSimpleName() + " kind " + kind + ": its body is in no file");
    }

    @Override public Object invoke(Object a, Object b) { throw missing(); }
    @Override public Object invoke(Object a, Object b, Object c) { throw missing(); }
    @Override public Object invoke(Object a, Object b, Object c, Object d) { throw missing(); }
    @Override public Object invoke(Object a, Object b, Object c, Object d, Object e) { throw missing(); }
    @Override public Object invoke(Object a, Object b, Object c, Object d, Object e, Object f) { throw missing(); }
    @Override public Object invoke(Object a, Object b, Object c, Object d, Object e, Object f, Object g) { throw missing(); }
    @Override public void run() { throw missing(); }
}

final class SpringFactory extends BodyInNoFile {
    SpringFactory(byte kind) { super(kind); }
}

final class StyleBuilder extends BodyInNoFile {
    StyleBuilder(byte kind) { super(kind); }
}

/** Lays out a request's text in a style, direction and density off the main thread, then calls back. */
final class TextLayoutTask extends BodyInNoFile {
    final TextAppearance style;
    final LayoutDirection layoutDirection;
    final java.util.List list;
    final TextRequest request;
    final Density density;
    final TextLayoutCallback callback;

    TextLayoutTask(TextAppearance style, LayoutDirection layoutDirection, java.util.List list, TextRequest request,
                   Density density, TextLayoutCallback callback, byte kind) {
        super(kind);
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.list = list;
        this.request = request;
        this.density = density;
        this.callback = callback;
    }
}

/** The text-field decoration ContentLayout makes a composable slot of, with the eighteen settings it was given. */
final class TextFieldDecoration extends BodyInNoFile {
    final Object[] settings;

    TextFieldDecoration(Object... settings) {
        super((byte) 0);
        this.settings = settings;
    }
}

/** The outlined text field's decoration box that SignInButtonSection makes a composable lambda of. */
final class SignInContent extends BodyInNoFile {
    final Object[] parts;

    SignInContent(Object... parts) {
        super((byte) 0);
        this.parts = parts;
    }
}
