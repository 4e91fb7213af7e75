/*
 * Holds an Android Context and an empty item list. The byte argument decides whether the given
 * context is stored as passed or replaced by its application context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ContextStore {
    public final Context context;
    public final ArrayList items;

    public ContextStore(Context context, byte b) {
        switch (b) {
            case 1:
                // getClass throws NullPointerException on a null context, so this branch never
                // stores null.
                context.getClass();
                this.context = context;
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                Context applicationContext = context.getApplicationContext();
                this.context = applicationContext;
                return;
        }
    }
}
