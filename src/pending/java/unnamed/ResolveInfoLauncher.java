/*
 * Launches the target described by a ResolveInfo through IconSets.launcher with the stored enabled
 * flag, label and duration, then closes the Releasable passed to invoke.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveInfoLauncher implements Function1 {
    public final Context context;
    public final boolean enabled;
    public final long duration;
    public final CharSequence label;
    public final ResolveInfo resolveInfo;

    public ResolveInfoLauncher(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = z;
        this.label = charSequence;
        this.duration = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Releasable releasable = (Releasable) obj;
        // duration is wrapped in TextUtils2 before launch, and enabled is boxed because the
        // launcher takes a Boolean.
        IconSets.launcher.launch(this.context, this.resolveInfo, Boolean.valueOf(this.enabled), this.label, new TextUtils2(this.duration));
        // close runs only when launch returns normally; if launch throws, the Releasable stays
        // open.
        releasable.close();
        return Unit.INSTANCE;
    }
}
