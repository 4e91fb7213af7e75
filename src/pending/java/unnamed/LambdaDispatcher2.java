/*
 * Packs many one-argument lambdas into one Function1 and picks the behaviour from the kind byte.
 * The behaviours include id extraction for tournaments and teams, match-status tests, timeout
 * presets, toggle and config setters, registration helpers and one-minute durations. Several kinds
 * share identical code, such as 7, 11 and 21, or 9, 20 and 22. Kinds 8 and 23 create new instances
 * of this class with kinds 10 and 26 to build their configs.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher2 implements Function1 {
    /**
     * Cases 0 to 28 are explicit; any other value, negatives included, reads a TeamScope's teamId.
     */
    public final byte kind;

    public LambdaDispatcher2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        // Both stay null unless case 15 finds a LayoutNode; case 19 returns candidate while it is
        // still null.
        LayoutNode node = null;
        Object candidate = null;
        // Read only by case 1, as its true result.
        boolean flag = true;
        switch (kind) {
            case 0:
                {
                    Tournament tournament = (Tournament) o;
                    // The getClass() calls in this method only throw NullPointerException on a
                    // null argument before any field is read.
                    tournament.getClass();
                    long tournamentId = tournament.tournamentId;
                    return new LongId(tournamentId);
                }
            case 1:
                {
                    MatchProto match = (MatchProto) o;
                    match.getClass();
                    // True only for Status2.Live; every other status gives false.
                    return match.status != Status2.Live ? false : flag;
                }
            case 2:
                {
                    ((MatchProto) o).getClass();
                    return Boolean.TRUE;
                }
            case 3:
                {
                    AnimationEvent event = (AnimationEvent) o;
                    // The cast throws on a wrong type, but the event is otherwise ignored.
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    TreeNode treeNode = (TreeNode) o;
                    treeNode.getClass();
                    ((TreeNodeImpl) treeNode).release();
                    return Boolean.FALSE;
                }
            case 5:
                AnimationHelper.start((AnimationEvent)o, 1);
                return Unit.INSTANCE;
            case 6:
                {
                    ((ObservedState) o).getClass();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    UpdateTask task = (UpdateTask) o;
                    task.getClass();
                    // prepare() runs before commit, the same two steps as in kinds 11 and 21.
                    task.prepare();
                    UpdateTask.commit(task);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    CategoryRegistry registry = (CategoryRegistry) o;
                    registry.getClass();
                    // The config comes from a kind-10 dispatcher, which sets enabled, visible and
                    // active on its target.
                    Registrar.register(registry, ComposeUtils5.buildJsonConfig(new LambdaDispatcher2((byte) 10)));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    TimeoutConfig config = (TimeoutConfig) o;
                    config.getClass();
                    // 10 000 ms socket and 40 000 ms connect timeouts, as in kinds 20 and 22; kind
                    // 12 uses 5 000 and 20 000.
                    config.setSocketTimeoutMs(10000L);
                    config.setConnectTimeoutMs(40000L);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ToggleState target = (ToggleState) o;
                    target.getClass();
                    target.enabled = true;
                    target.visible = true;
                    target.active = true;
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    UpdateTask task = (UpdateTask) o;
                    task.getClass();
                    task.prepare();
                    UpdateTask.commit(task);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    TimeoutConfig config = (TimeoutConfig) o;
                    config.getClass();
                    config.setSocketTimeoutMs(5000L);
                    config.setConnectTimeoutMs(20000L);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ((StateHolder) o).getClass();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ConfigState state = (ConfigState) o;
                    state.getClass();
                    Mode mode = Mode.NONE;
                    mode.getClass();
                    state.mode = mode;
                    // Sets mode NONE and level TYPE_12, the same as kind 24.
                    state.level = ByteVariantHandler.TYPE_12;
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ComposeConstants provider = (ComposeConstants) o;
                    if (provider instanceof LayoutNode) {
                        node = (LayoutNode) provider;
                        candidate = node;
                    }
                    // Logs only for a LayoutNode whose P field is true; any other argument passes
                    // silently.
                    if (candidate != null && node.P) {
                        Logger.log("Apply is called on deactivated node " + provider);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                // True for any item that is not a LambdaWrapper.
                return !((ComposeItem)o instanceof LambdaWrapper);
            case 17:
                {
                    OptionsBuilder builder = (OptionsBuilder) o;
                    builder.getClass();
                    CategoryRegistry registry = (CategoryRegistry) builder.registry;
                    ArrayList pending = registry.pending;
                    LinkedHashSet names = registry.names;
                    // Both callbacks get the same pending list and names set from the builder's
                    // registry, and they are stored under the TYPE_13 and TYPE_THIRTEEN keys.
                    SourceCallback sourceCallback = new SourceCallback(builder, null, pending, names);
                    builder.put(ByteVariantHandler.TYPE_13, sourceCallback);
                    ResponseBodyCoroutine bodyCallback = new ResponseBodyCoroutine(builder, null, pending, names);
                    builder.put(MsgPackCodec.TYPE_THIRTEEN, bodyCallback);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ServiceBundle bundle = (ServiceBundle) o;
                    bundle.getClass();
                    return bundle.provider.toString();
                }
            case 19:
                {
                    CoroutineContext.Element element = (CoroutineContext.Element) o;
                    // Keeps a CoroutineDispatcherBase element as it is; any other element yields
                    // null.
                    return element instanceof CoroutineDispatcherBase ? (CoroutineDispatcherBase) element : candidate;
                }
            case 20:
                {
                    TimeoutConfig config = (TimeoutConfig) o;
                    config.getClass();
                    config.setSocketTimeoutMs(10000L);
                    config.setConnectTimeoutMs(40000L);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    UpdateTask task = (UpdateTask) o;
                    task.getClass();
                    task.prepare();
                    UpdateTask.commit(task);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    TimeoutConfig config = (TimeoutConfig) o;
                    config.getClass();
                    config.setSocketTimeoutMs(10000L);
                    config.setConnectTimeoutMs(40000L);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    CategoryRegistry registry = (CategoryRegistry) o;
                    registry.getClass();
                    // Like kind 8, but kind 26 sets only enabled and visible and leaves active
                    // unchanged.
                    Registrar.register(registry, ComposeUtils5.buildJsonConfig(new LambdaDispatcher2((byte) 26)));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    ConfigState state = (ConfigState) o;
                    state.getClass();
                    Mode mode = Mode.NONE;
                    mode.getClass();
                    state.mode = mode;
                    state.level = ByteVariantHandler.TYPE_12;
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    MutableOptions options = (MutableOptions) o;
                    options.getClass();
                    options.factory = MetricsHelper.metricsFactory;
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ToggleState target = (ToggleState) o;
                    target.getClass();
                    target.enabled = true;
                    target.visible = true;
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ((TeamScope) o).getClass();
                    DurationCompanion companion = Duration2.companion;
                    // The argument is only null-checked; the result is always a one-minute
                    // Duration2, as in kind 28.
                    long duration = FootballUiUtils2.durationOfInt(1, pl3.MINUTES);
                    return new Duration2(duration);
                }
            case 28:
                {
                    ((List) o).getClass();
                    DurationCompanion companion = Duration2.companion;
                    long duration = FootballUiUtils2.durationOfInt(1, pl3.MINUTES);
                    return new Duration2(duration);
                }
            default:
                {
                    TeamScope teamScope = (TeamScope) o;
                    teamScope.getClass();
                    return teamScope.teamId;
                }
        }
    }
}
