/*
 * Callback that checks its argument is a LicenseInfo, then runs the wrapped callback on the
 * LicenseInfo given at construction rather than on the argument, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ArgBoundAction implements ResultCallback {
   final public byte kind;

   final public LicenseInfo receiver;

   final public ResultCallback delegate;

   public ArgBoundAction(ResultCallback callback, LicenseInfo licenseInfo, byte kind) {
      this.kind = kind;
      this.delegate = callback;
      this.receiver = licenseInfo;
   }

   @Override
   final public Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      LicenseInfo target = this.receiver;
      ResultCallback callback = this.delegate;
      // Both kinds take the same steps: a null argument or one that is not a LicenseInfo throws
      // before the delegate runs.
      switch (this.kind) {
         case 0 :
            ((LicenseInfo) arg).getClass();
            callback.invoke(target);
            return unit;
         default :
            ((LicenseInfo) arg).getClass();
            callback.invoke(target);
            return unit;
      }
   }
}
