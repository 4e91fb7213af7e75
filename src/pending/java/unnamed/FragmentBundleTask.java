/*
 * Forwards a stored Bundle to one of three Fragment methods chosen by variant: 0 calls N, 1 calls
 * G, and any other value calls Q. Fragment and bundle are fixed at construction, so the task can
 * be posted now and run later.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentBundleTask implements Runnable {
    // Selects which fragment callback run() forwards the bundle to.
    public final byte variant;
    public final Fragment fragment;
    public final Bundle arguments;

    public FragmentBundleTask(Fragment fragment, Bundle bundle, byte variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.arguments = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte variant = this.variant;
        Bundle bundle = this.arguments;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                fragment.N(bundle);
                return;
            case 1:
                fragment.G(bundle);
                return;
            default:
                fragment.Q(bundle);
                return;
        }
    }
}
