/*
 * Navigator for activity destinations that records the Activity hosting the given context and uses
 * it only for going back. navigate rejects every destination with an exception, while popBackStack
 * finishes the recorded activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;

@NavigatorName("activity")
public class ActivityRouteNavigator extends TargetNavigator {
    public final Activity activity;

    public ActivityRouteNavigator(Context context) {
        // Throws NullPointerException on a null context before the walk starts.
        context.getClass();
        // walks the context and its base contexts looking for the hosting activity
        Iterator iterator = Sequences.generate(new ContextLambda((byte) 5), context).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!(found instanceof Activity));
        this.activity = (Activity) found;
    }

    @Override
    public final NavTarget navigate(NavTarget destination) {
        NavTarget activityTarget = (ActivityTarget) destination;
        String message = ExceptionFactory.buildMessage(new StringBuilder("Destination "), activityTarget.descriptor.name, " does not have an Intent set.");
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final boolean popBackStack() {
        // With no hosting activity there is nothing to finish, so false reports that nothing was
        // popped.
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
            return true;
        }
        return false;
    }
}
