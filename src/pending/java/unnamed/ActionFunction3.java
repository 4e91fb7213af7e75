/*
 * Bundles thirty branches of one-argument behaviour into one Function1 class, choosing the branch
 * by the byte kind given to the constructor. invoke switches on kind and casts the argument to the
 * type that branch expects. Most branches first call getClass on it, so a null argument fails with
 * NullPointerException before any work is done. Branches run for a side effect return
 * Unit.INSTANCE, and the others return a computed value or null. Any kind outside 0 to 28,
 * including negative bytes, falls to the default branch and must receive a LayoutNode, and a
 * wrongly typed argument throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionFunction3 implements Function1 {
    /**
     * Fixed at construction and selects the branch of invoke, so one instance always performs the
     * same action.
     */
    public final byte kind;

    public ActionFunction3(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless a branch assigns it, so kinds 8, 11, 16 and 27 return null on their
        // fallthrough paths.
        Object result = null;
        switch (this.kind) {
            case 0:
                ((d20) obj).getClass();
                return x0c.b;
            case 1:
                // Expects at least four elements: two lists, a MatchTab and a Boolean. A shorter
                // list throws IndexOutOfBoundsException, a wrong type throws ClassCastException,
                // and a null element fails its getClass check.
                List viewModels = (List) obj;
                viewModels.getClass();
                Object companion = ItemListViewModel.Companion;
                Object firstItem = viewModels.get(0);
                firstItem.getClass();
                Object secondItem = viewModels.get(1);
                secondItem.getClass();
                Object tabItem = viewModels.get(2);
                tabItem.getClass();
                Object flagItem = viewModels.get(3);
                flagItem.getClass();
                return new ItemListViewModel((List) firstItem, (List) secondItem, (MatchTab) tabItem, ((Boolean) flagItem).booleanValue());
            case 2:
                ((Set) obj).getClass();
                // The set is only null-checked, and the result is always a one-hour Duration.
                Duration.Companion companion2 = Duration.b;
                return new Duration(FootballUiUtils2.durationOfInt(1, DurationUnit.HOURS));
            case 3:
                ((StatisticsData) obj).getClass();
                // Kinds 3 and 4 ignore their argument beyond the null check, and each yields a
                // one-minute Duration.
                Duration.Companion companion3 = Duration.b;
                return new Duration(FootballUiUtils2.durationOfInt(1, DurationUnit.MINUTES));
            case 4:
                ((PlayerStatistics) obj).getClass();
                Duration.Companion companion4 = Duration.b;
                return new Duration(FootballUiUtils2.durationOfInt(1, DurationUnit.MINUTES));
            case 5:
                ((Integer) obj).getClass();
                // Any non-null Integer maps to the constant 300, boxed on return.
                return 300;
            case 6:
                MediaDataType mediaDataType = (MediaDataType) obj;
                mediaDataType.getClass();
                return mediaDataType.toString();
            case 7:
                HandlerRegistry registry = (HandlerRegistry) obj;
                registry.getClass();
                // Registers seven handlers in a fixed order. Each CacheEventHandler gets the same
                // registry plus a byte tag from 0 to 6 that matches its key's position, so
                // reordering these lines changes which tag pairs with which key.
                RegistryKey imageLoader = DecodeException.IMAGE_LOADER;
                registry.register(new TaggedHolder2(imageLoader), new CacheEventHandler(registry, (byte) 0));
                RegistryKey downloadProgress = DecodeException.DOWNLOAD_PROGRESS;
                registry.register(new TaggedHolder2(downloadProgress), new CacheEventHandler(registry, (byte) 1));
                RegistryKey downloadErrorHandler = DecodeException.DOWNLOAD_ERROR_HANDLER;
                registry.register(new TaggedHolder2(downloadErrorHandler), new CacheEventHandler(registry, (byte) 2));
                DefaultRegistryKey defaults = DefaultsHolder.DEFAULT;
                registry.register(new TaggedHolder2(defaults), new CacheEventHandler(registry, (byte) 3));
                RegistryKey refresher = Refresher.KEY;
                registry.register(new TaggedHolder2(refresher), new CacheEventHandler(registry, (byte) 4));
                RegistryKey cdnPrefs = DecodeException.CDN_PREFS;
                registry.register(new TaggedHolder2(cdnPrefs), new CacheEventHandler(registry, (byte) 5));
                RegistryKey langKey = DecodeException.LANG_KEY;
                registry.register(new TaggedHolder2(langKey), new CacheEventHandler(registry, (byte) 6));
                return Unit.INSTANCE;
            case 8:
                CallRecord call = (CallRecord) obj;
                call.getClass();
                CallState state = call.state;
                Duration ttl = call.ttl;
                // Created and Sending keep this empty detail, and every other listed state
                // overwrites it.
                String detail = "";
                switch (state) {
                    case Created:
                    case Sending:
                        break;
                    case Received:
                        ae5 response = call.response;
                        // Without a response, result stays null and the status part of the detail
                        // prints the text null.
                        if (response != null) {
                            result = response.f();
                        }
                        detail = "length: 0\t|status: " + result;
                        break;
                    case Uploading:
                        detail = String.valueOf(call.uploadProgress);
                        break;
                    case Downloading:
                        detail = String.valueOf(call.downloadProgress);
                        break;
                    case ForcedCache:
                        detail = String.valueOf(ttl);
                        break;
                    case FromCache:
                        detail = "ttl: " + ttl + "\t| length: 0";
                        break;
                    case Failed:
                        detail = String.valueOf(call.failure);
                        break;
                    case Cancelled:
                        // Cancelled always reports the value 0 as its detail.
                        detail = String.valueOf(0L);
                        break;
                    default:
                        // Reached only for a state not listed above; if unreachable returns, the
                        // branch yields null without printing anything.
                        ErrorReporter3.unreachable();
                        return result;
                }
                String id = call.id;
                String label = (String) call.request.label.getValue();
                String stateName = state.getValue();
                // Builds the log line from the call id, the request label, the state name and the
                // detail, then writes it to standard output.
                String line = ResourceUtils.concatFour(StringHelpers.concat("\u2709\ufe0f[", id, "] \t", label, " |"), stateName, "\t| ", detail);
                System.out.println((Object) line);
                return Unit.INSTANCE;
            case 9:
                return Boolean.TRUE;
            case 10:
                // No null check precedes the conversion; its output is wrapped in a new
                // SourceResult.
                return new SourceResult(DecodeHelper.convert((SourceData) obj));
            case 11:
                Context context = (Context) obj;
                context.getClass();
                // Unwraps exactly one ContextWrapper level, and a plain Context yields null rather
                // than itself.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return result;
            case 12:
                et7 destination = (et7) obj;
                destination.getClass();
                gt7 parent = destination.c;
                // Returns the parent only when its f.a equals this destination's b.a under ==;
                // kinds 12 and 13 behave identically.
                if (parent != null && parent.f.a == destination.b.a) {
                    return parent;
                }
                return null;
            case 13:
                et7 destination2 = (et7) obj;
                destination2.getClass();
                gt7 parent2 = destination2.c;
                if (parent2 != null && parent2.f.a == destination2.b.a) {
                    return parent2;
                }
                return null;
            case 14:
                et7 destination3 = (et7) obj;
                destination3.getClass();
                // Returns b.a directly, the same value that kinds 12 and 13 compare against
                // parent.f.a.
                return destination3.b.a;
            case 15:
                et7 destination4 = (et7) obj;
                destination4.getClass();
                // Returns null when the destination has no c.
                return destination4.c;
            case 16:
                et7 destination5 = (et7) obj;
                destination5.getClass();
                // Only gt7 destinations produce a value, and anything else returns null.
                if (destination5 instanceof gt7) {
                    if3 nodes = ((gt7) destination5).f;
                    result = nodes.c(nodes.a);
                }
                return result;
            case 17:
                et7 targetDestination = ((rs7) ((d20) obj).f()).b;
                targetDestination.getClass();
                v02 hierarchyStart = (v02) targetDestination;
                int companionValue = et7.e;
                for (Iterator iterator = fv.y(hierarchyStart).iterator(); iterator.hasNext();) {
                    et7 ancestor = (et7) iterator.next();
                }
                return null;
            case 18:
                return ((rs7) obj).f;
            case 19:
                return Unit.INSTANCE;
            case 20:
                ((h08) obj).c();
                return Unit.INSTANCE;
            case 21:
                androidx.compose.ui.node.o nodeCoordinator = (androidx.compose.ui.node.o) obj;
                LayoutNode layoutNode = nodeCoordinator.u;
                try {
                    // E1 runs only when t() is true. Any throwable from either call is handed to
                    // the coordinator's layout node through w0 before the throw.
                    if (nodeCoordinator.t()) {
                        nodeCoordinator.E1(true);
                    }
                } catch (Throwable error) {
                    layoutNode.w0(error);
                    throw null;
                }
                return Unit.INSTANCE;
            case 22:
                ge8 layer = ((androidx.compose.ui.node.o) obj).T;
                // When the layer is absent, nothing happens and Unit is still returned.
                if (layer != null) {
                    ((vy4) layer).c();
                }
                return Unit.INSTANCE;
            case 23:
                e68 ownerScope = (e68) obj;
                // Calls i0 on the scope's a only when t() holds.
                if (ownerScope.t()) {
                    ownerScope.a.i0();
                }
                return Unit.INSTANCE;
            case 24:
                // This kind never returns a value and always ends in a throw.
                StringHelpers.fail(obj);
                throw null;
            case 25:
                q78 nestedScrollNode = (q78) obj;
                nestedScrollNode.getClass();
                // Clears both i and j and then raises f; the node's other fields are left as they
                // are.
                nestedScrollNode.i = false;
                nestedScrollNode.j = false;
                nestedScrollNode.f = true;
                return Unit.INSTANCE;
            case 26:
                ((r78) obj).getClass();
                return Unit.INSTANCE;
            case 27:
                zo8 composeEntry = (zo8) obj;
                int i = tx.a;
                composeEntry.getClass();
                Context context2 = (Context) ov1.Q(composeEntry, hv.b);
                pb3 requestAdapter = (pb3) ov1.Q(composeEntry, d32.h);
                wd8 ripple = (wd8) ov1.Q(composeEntry, xd8.a);
                // A kw is built only when the third lookup finds a value. The context and adapter
                // casts accept null, so either may be null inside it.
                if (ripple != null) {
                    result = new kw(context2, requestAdapter, ripple.a, ripple.b);
                }
                return result;
            case 28:
                LayoutNode it = (LayoutNode) obj;
                if (it.V()) {
                    // Only nodes for which V() is true are passed on, with false and 7 as the
                    // extra arguments.
                    LayoutNode.r0(it, false, 7);
                }
                return Unit.INSTANCE;
            default:
                // Also serves kind 29 and every other value not matched above. It mirrors kind 28
                // but calls t0 instead of r0.
                LayoutNode it2 = (LayoutNode) obj;
                if (it2.V()) {
                    LayoutNode.t0(it2, false, 7);
                }
                return Unit.INSTANCE;
        }
    }
}
