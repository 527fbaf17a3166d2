// Stands in for the merged Kotlin lambda that walks a context to its base context (kind 5: ContextWrapper.getBaseContext, else null).
package unnamed;

import android.content.ContextWrapper;
import kotlin.jvm.functions.Function1;

public final class ContextLambda implements Function1 {
    public final byte kind;

    public ContextLambda(byte kind) { this.kind = kind; }

    @Override
    public Object invoke(Object context) { return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null; }
}
