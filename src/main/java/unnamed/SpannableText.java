/*
 * Abstract Spannable with no members, leaving Spannable's methods to subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
