/*
 * Abstract Spannable base that implements none of the interface's methods itself.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableWrapper implements Spannable {
}
