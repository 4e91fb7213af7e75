/*
 * Fetches a carousel by id and prunes its screens by permission state. fetchCarousel records a
 * fetch metric, shows a full-screen overlay on the attached activity if one is set, then builds
 * JSON request parameters from api and sends them through api.g with a vi1 callback bound to this
 * presenter and the id. The mutable fields carousel, activity, source and permission are shared
 * state that other code sets and that the callback can read through this presenter. filterScreens
 * removes screens in place from whichever Carousel it is given.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.metrics.MetricTracker;
import io.intercom.android.sdk.models.carousel.Carousel;
import io.intercom.android.sdk.models.carousel.CarouselScreen;
import io.intercom.android.sdk.models.carousel.ScreenAction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

public final class CarouselPresenter {
    public final w40 api;
    public final aec requestFactory;
    public final MetricTracker metrics;
    public final jo8 permissionChecker;
    public final et5 fetcher;
    /**
     * Starts at 0; nothing in this file changes it.
     */
    public int pageIndex;

    public Carousel carousel = Carousel.NULL;
    public IntercomCarouselActivity activity = null;
    /**
     * Defaults to "programmatic", which is the value isProgrammatic tests for; it is also passed
     * to the fetch metric.
     */
    public String source = "programmatic";
    public String permission = null;

    public CarouselPresenter(
            w40 api,
            aec requestFactory,
            MetricTracker metrics,
            jo8 permissionChecker,
            et5 fetcher
    ) {
        this.api = api;
        this.requestFactory = requestFactory;
        this.metrics = metrics;
        this.permissionChecker = permissionChecker;
        this.fetcher = fetcher;

        // Runs on the shared Carousel.NULL placeholder, so any removals mutate that shared
        // object's screen list.
        filterScreens(carousel);
    }

    public final void fetchCarousel(String carouselId) {
        metrics.startedCarouselFetching(carouselId, source);

        // The overlay is built only when an activity is attached; the network request below is
        // sent either way.
        if (activity != null) {
            yv5 frameLayout = new yv5(activity, true);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            // A clickable view consumes touches, so taps do not reach views underneath while the
            // overlay is shown.
            frameLayout.setClickable(true);
            frameLayout.setFocusable(true);

            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(activity.B());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundResource(2131230983);
            frameLayout.addView(imageView);
            activity.I(frameLayout);
        }

        vi1 callback = new vi1(this, carouselId);
        // The params map from api.e.e() is passed to api.b before it is serialized with i35.e, so
        // what api.b puts into the map ends up in the JSON body.
        HashMap params = api.e.e();
        api.b(params);
        mg7 service = api.g;
        String body = i35.e(params);
        Regex mediaTypePattern = gc7.d;
        gc7 mediaType = vp2.Z("application/json; charset=utf-8");
        // The callback holds this presenter and carouselId, so the response is tied to the id that
        // was requested.
        service.H(carouselId, oo9.b(body, mediaType)).u(callback);
    }

    public final void filterScreens(Carousel carousel) {
        // Uses the iterator's remove so screens can be dropped during the loop without a
        // ConcurrentModificationException.
        for (Iterator<CarouselScreen> it = carousel.getScreens().iterator(); it.hasNext();) {
            ScreenAction action = it.next().getPermissionAction();
            if (!ScreenAction.NULL.equals(action)) {
                List<String> permissions = action.getValidPermissions(permissionChecker);
                // A screen is removed when its action has no valid permissions, or when
                // permissionChecker.b returns true for them; screens whose action equals
                // ScreenAction.NULL are always kept.
                if (permissions.isEmpty() || permissionChecker.b(permissions)) {
                    it.remove();
                }
            }
        }
    }

    public final boolean isProgrammatic() {
        return source.equals("programmatic");
    }
}
