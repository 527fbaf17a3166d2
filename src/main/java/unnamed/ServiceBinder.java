/*
 * Final Binder subclass adding nothing beyond android.os.Binder.
 */
package unnamed;

import android.os.Binder;

public final class ServiceBinder extends Binder {

}
