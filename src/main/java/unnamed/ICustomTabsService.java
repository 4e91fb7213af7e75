/*
 * Binder interface that adds only a descriptor constant, built once by character replacement.
 */
package unnamed;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface {
    static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
