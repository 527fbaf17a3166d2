/*
 * Fetches the Android Application or Context from a ResolverScope by type reference, passing null
 * as the second resolve argument and casting the result. A failed lookup becomes an
 * IllegalStateFailure whose message tells the caller how to supply the instance.
 */
package unnamed;

import kotlin.jvm.internal.TypeReference;
import android.app.Application;
import android.content.Context;

public abstract class AndroidResolvers {

	public static final QualifierKey ID_KEY   = new QualifierKey("id");
	public static final QualifierKey TYPE_KEY = new QualifierKey("type");

	public static final Application requireApplication(ResolverScope scope) {
		Application application;
		try {
			TypeReference id = TypeReferences.of(Application.class);
			Object resolved = scope.resolve(id, null);
			application = (Application) resolved;
		} catch (ResolutionException e) {
			throw new IllegalStateFailure(
					"Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.", (byte) 3);
		}
		return application;
	}

	public static final Context requireContext(ResolverScope scope) {
		Context context;
		try {
			// Same lookup pattern as requireApplication, keyed on Context.class instead.
			Context typed = (Context) scope.resolve(TypeReferences.of(Context.class), null);
			context = typed;
		} catch (ResolutionException e) {
			throw new IllegalStateFailure(
					"Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
					(byte) 3);
		}
		return context;
	}

}
