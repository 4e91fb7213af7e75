/*
 * On the first resume it sees, it posts a DelayedTask to the main thread after 500 ms and
 * unregisters itself from observerRegistry, so the post happens once per registration. On API 28
 * and later the handler comes from AsyncHandlers.createAsync, while earlier versions use a plain
 * main-looper Handler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
    public final ObserverRegistry observerRegistry;

    public EmojiInitObserver(EmojiCompatInitializer initializer, ObserverRegistry observerRegistry) {
        this.observerRegistry = observerRegistry;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        DelayedTask task = new DelayedTask((byte) 0);
        handler.postDelayed(task, 500L);
        this.observerRegistry.removeObserver(this);
    }
}
