package se.velrivik.livescore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.compose.ui.node.RootForTest;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README), not a test: starts the app in its host, Robolectric, the way Android
 * starts it (the manifest's launcher activity, the activity that takes the deep link given as
 * -Dstart.uri, or the declared activity named by -Dstart.activity, with -Dstart.extras=key=value,...
 * and -Dstart.uri as its data, as `am start -n` does), then each activity the one before starts, in
 * turn; a service started on the way is run as Android runs a started service. For each screen reached
 * it writes a PNG of the screen and a text file of its visible texts (views and Compose) to
 * -Dstart.out (default target/start). The app talks to the local server stand-in (stubs/server),
 * started here unless -Dapi.base.url is set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        if (System.getProperty("api.base.url") == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            se.velrivik.livescore.stubserver.Main.main(new String[] {"--port", String.valueOf(port)});
            System.setProperty("api.base.url", "http://127.0.0.1:" + port);
        }
        // Frames run only as the main looper's clock moves (settle), so that an endless animation can't hold the main thread.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("start.uri", "");
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (!name.isEmpty()) {
            intent = new Intent().setClassName(app, name).setData(uri.isEmpty() ? null : Uri.parse(uri));
            for (String extra : System.getProperty("start.extras", "").split(",")) {
                String[] pair = extra.split("=", 2);
                if (pair.length < 2) continue;
                if (pair[1].equals("true") || pair[1].equals("false")) intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
                else intent.putExtra(pair[0], pair[1]);
            }
        } else if (uri.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
        }
        if (intent == null) System.out.println("start: the manifest names no launcher activity");
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            if (target == null) {
                System.out.println("start: nothing in the manifest takes " + intent);
                break;
            }
            intent.setComponent(new ComponentName(app, target.activityInfo.name));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target.activityInfo.name);
            // As on a device, an activity that finishes in onCreate is not started or resumed.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
            Activity activity = controller.get();
            settle(activity, null);
            String file = String.format("%02d-%s", screen, type.getSimpleName());
            write(activity.getWindow().getDecorView(), new File(out, file));
            System.out.println("start: screen " + file + (activity.isFinishing() ? " (finished)" : ""));
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) run(app, service);
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Runs a started service as Android does (created, then onStartCommand with its intent) and gives its work time to end. */
    private static void run(Application app, Intent intent) throws Exception {
        // The app's own services; the libraries' services here are only bound (firebase-sessions' one), which the host does.
        ResolveInfo target = app.getPackageManager().resolveService(intent, 0);
        if (target == null || !target.serviceInfo.name.startsWith(app.getPackageName())) return;
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(target.serviceInfo.name);
        System.out.println("start: service " + type.getSimpleName() + " started with " + intent.getExtras());
        Toast before = ShadowToast.getLatestToast();
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        settle(null, () -> shadowOf(service).isStoppedBySelf());
        if (ShadowToast.getLatestToast() != before) System.out.println("start: toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("start: service " + type.getSimpleName() + (shadowOf(service).isStoppedBySelf() ? " stopped itself" : " ran"));
    }

    /**
     * Runs the main thread's work for a bounded time (about 3 s; the app's data comes on io threads), the
     * main looper's clock moving on 50 ms a step, as the tests' idleAndLayOut does, so that an endless
     * animation can't hold it; ends early once done.
     */
    private static void settle(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && (done == null || !done.getAsBoolean()); i++) {
            if (activity != null) ComposedTextsKt.idleAndLayOut(activity);
            else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void write(View root, File base) throws IOException {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.write(new File(base.getPath() + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof RootForTest) {
            for (String text : ComposedTextsKt.texts(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode())) {
                if (!text.isEmpty()) texts.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
