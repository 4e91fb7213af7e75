/*
 * Implements one Function1 whose behavior is chosen by a byte kind fixed at construction: invoke
 * switches on kind and runs one of twenty branches against four positional captured values.
 * Several constructors fill the same four slots in different argument orders, so each branch reads
 * exactly the slots its constructor filled and casts them to its own types. The branches do
 * unrelated jobs: adding rows to a list receiver, registering route strings on a NavBuilder,
 * stepping animations per frame, handling an activity result and building a WebView. Every branch
 * returns Unit.INSTANCE except kind 3, which returns a ResultHolder, and kind 12, which returns
 * the WebView it created.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stateless apart from its final fields, so one instance can be invoked many times. Only kinds 6,
 * 8, 10, 16 and 18 change their captured objects' state across calls.
 */
public final class MultiplexLambda implements Function1 {

    /**
     * Kinds 0 to 18 have their own branches, and every other value falls to the default branch. A
     * kind paired with captures of the wrong types fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public final byte kind;

    /**
     * The four slots are typed Object and hold different things per kind; for example, the first
     * slot is a List for kind 0 but a Context for kind 1.
     */
    public final Object firstCaptured;
    public final Object secondCaptured;
    public final Object thirdCaptured;
    public final Object fourthCaptured;

    /** Captures are stored by position; {@code kind} selects the branch run by {@link #invoke}. */
    public MultiplexLambda(Object firstCaptured, Object secondCaptured,
                           Object thirdCaptured, Object fourthCaptured, byte kind) {
        this.kind = kind;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
        this.fourthCaptured = fourthCaptured;
    }

    /**
     * Copies the fields into locals, then casts each captured value and the input to the types its
     * branch expects. A null input throws NullPointerException in the branches that call getClass
     * on it.
     */
    @Override
    public Object invoke(Object input) {
        byte kind = this.kind;
        // Stays null and is used only by kind 17, so that branch passes no key function when its
        // callback is absent.
        IndexedLambda noIndexedLambda = null;

        Object fourthCaptured = this.fourthCaptured;
        Object thirdCaptured = this.thirdCaptured;
        Object secondCaptured = this.secondCaptured;
        Object firstCaptured = this.firstCaptured;

        // Each case block declares its own locals, so names such as size or context are reused
        // from branch to branch without clashing.
        switch (kind) {

        case 0: {

            // The item content receives the list, the sync state and both callbacks together,
            // while the key and second functions see only the list.
            List snippets = (List) firstCaptured;
            SyncStateHolder syncState = (SyncStateHolder) secondCaptured;
            Function1 firstCallback = (Function1) thirdCaptured;
            Function1 secondCallback = (Function1) fourthCaptured;

            me6 $this$LazyRow = (me6) input;
            // getClass is called only to throw NullPointerException early if the receiver is null;
            // its result is discarded.
            $this$LazyRow.getClass();
            ItemKeyLambda keyFactory = new ItemKeyLambda((byte) 1);

            // The count is read once when the branch runs, so later changes to the list's size are
            // not seen by this h0 call.
            int size = snippets.size();
            // Binds the key factory to the list so the resulting function can look items up in the
            // list by position.
            ArgBoundFunction1 keyFunction = new ArgBoundFunction1(keyFactory, snippets, (byte) 2);
            ListIndexLambda nullTypeFunction = new ListIndexLambda(snippets, (byte) 2);

            ListItemLambda itemContent = new ListItemLambda(snippets, syncState, firstCallback, secondCallback);

            // h0 gets the row count, the key function, the second list-bound function and the
            // wrapped item content, in that order.
            $this$LazyRow.h0(size, keyFunction, nullTypeFunction,
                new yx1(802480018, true, itemContent));
            return Unit.INSTANCE;
        }

        case 1: {

            Function1 onImagePicked = (Function1) thirdCaptured;
            Context context = (Context) firstCaptured;
            String str = (String) secondCaptured;
            jq7 capturedImageUri = (jq7) fourthCaptured;

            la activityResult = (la) input;
            activityResult.getClass();
            // onImagePicked is called only when field a of the result equals -1 and the stored
            // value is non-empty; the stored value supplies the path argument of getCaptureUri.
            if (activityResult.a == -1 && ((String) capturedImageUri.getValue()).length() > 0) {
                onImagePicked.invoke(ComposeUtils3.getCaptureUri(context,
                        (String) capturedImageUri.getValue(), str));
            }
            // Runs on every result, success or not, so one stored value is never delivered twice.
            capturedImageUri.setValue("");
            return Unit.INSTANCE;
        }

        case 2: {

            ComposeRoot composeRoot = (ComposeRoot) firstCaptured;
            TextSpan span = (TextSpan) secondCaptured;
            String firstText = (String) thirdCaptured;
            String secondText = (String) fourthCaptured;

            // The integer input is used as both the start and the end of the range query, so
            // findRanges is asked only about that one position.
            int intValue = ((Integer) input).intValue();
            // Only the first match per tag is used. Both tags are queried, and the first tag's
            // value is always appended before the second's.
            SpanRange firstRange = (SpanRange) CollectionsKt.firstOrNull(
                    span.findRanges(intValue, intValue, firstText));
            if (firstRange != null) {
                composeRoot.append((String) firstRange.value);
            }

            SpanRange secondRange = (SpanRange) CollectionsKt.firstOrNull(
                    span.findRanges(intValue, intValue, secondText));
            if (secondRange != null) {
                composeRoot.append((String) secondRange.value);
            }
            return Unit.INSTANCE;
        }

        case 3: {

            ti6 fieldState = (ti6) firstCaptured;
            StateHolder stateHolder = (StateHolder) secondCaptured;
            TextEdit textEdit = (TextEdit) thirdCaptured;
            ii5 imeOptions = (ii5) fourthCaptured;

            wf3 effectScope = (wf3) input;
            // When fieldState.b() is false, nothing is started, but a new ResultHolder is still
            // returned.
            if (fieldState.b()) {
                MultiTypeHolder handler = fieldState.d;
                ViewModelCallback onDone = fieldState.v;
                ViewModelCallback onCancel = fieldState.w;

                // The holder is created empty and passed to the callback before the session
                // exists; it is filled a few steps later, so the callback can reach the session it
                // belongs to.
                ConfigHolder3 sessionRef = new ConfigHolder3(0);
                MultiActionFunction inputCallback = new MultiActionFunction(handler, onDone, sessionRef, (byte) 11);

                zt8 inputSession = stateHolder.source;
                // e receives the text edit, the options, the callback that shares sessionRef and
                // the fieldState's w callback.
                inputSession.e(textEdit, imeOptions, inputCallback, onCancel);
                ActiveSession activeSession = new ActiveSession(stateHolder, inputSession);
                // The same ActiveSession is stored in three places: the holder's current
                // reference, the shared sessionRef and fieldState.e. Any of them can later be used
                // to reach it.
                stateHolder.current.set(activeSession);
                sessionRef.value = activeSession;
                fieldState.e = activeSession;
            }
            // Returned from both paths of the branch, whether or not a session was started.
            return new ResultHolder((byte) 2);
        }

        case 4: {

            HelpCenterCollectionsViewModel viewModel = (HelpCenterCollectionsViewModel) secondCaptured;
            List list = (List) firstCaptured;
            Scope controller = (Scope) thirdCaptured;
            Context context = (Context) fourthCaptured;

            NavBuilder builder = (NavBuilder) input;
            builder.getClass();
            ScreenContentLambda3 collectionsContent = new ScreenContentLambda3(viewModel, list, controller);
            // Registers the top-level route with no argument list. Its content closes over the
            // view model, the list and the controller.
            DensityUtils.addDestination(builder, "COLLECTIONS", null, null, null, null, null,
                new yx1(-1869047411, true, collectionsContent), 254);

            // The names here, id and startDestination, are the two placeholders in the route
            // registered next.
            List list1 = ListFactory.listOf(new or7[] {
                DateFormatter.createNavArgument("id", new SwitchingLambda((byte) 11)),
                DateFormatter.createNavArgument("startDestination", new SwitchingLambda((byte) 12))
            });
            ScreenContentLambda3 detailsContent = new ScreenContentLambda3(viewModel, context, controller, (byte) 6);
            // The detail route with an id path segment and an optional startDestination query
            // value; its content closes over the view model, the context and the controller
            // instead of the list.
            DensityUtils.addDestination(builder, "COLLECTION_DETAILS/{id}?startDestination={startDestination}", list1,
                null, null, null, null,
                new yx1(2018839094, true, detailsContent), 252);

            ListItemLambda detailsListContent = new ListItemLambda(viewModel, list, context, controller);
            // Also registers the bare detail route with no arguments. Its content gets the view
            // model, the list, the context and the controller.
            DensityUtils.addDestination(builder, "COLLECTION_DETAILS", null, null, null, null, null,
                new yx1(-157077227, true, detailsListContent), 254);
            return Unit.INSTANCE;
        }

        case 5: {

            ConfigBase state = (ConfigBase) firstCaptured;
            SearchController searchController = (SearchController) secondCaptured;
            Function0 firstAction = (Function0) thirdCaptured;
            Function0 secondAction = (Function0) fourthCaptured;

            me6 $this$LazyColumn = (me6) input;
            $this$LazyColumn.getClass();

            // Rows depend only on the concrete class of state. A state matching none of the tested
            // classes adds no rows at all.
            if (state instanceof ConfigState) {
                ConfigState configState = (ConfigState) state;
                ConfigType settings = configState.settings;
                Map extras = configState.extras;

                // Binds the search controller for each settings row, so the rows built next can
                // reach it.
                BoundLambda boundLambda = new BoundLambda(searchController, (byte) 7);
                extras.getClass();
                int count = settings.count();
                ScreenContentLambda3 itemContent = new ScreenContentLambda3(settings, boundLambda, extras, (byte) 9);
                // Adds one row per settings.count() through me6.i0; the content gets the settings,
                // the bound controller lambda and the extras map.
                me6.i0($this$LazyColumn, count, null,
                    new yx1(328400605, true, itemContent), 6);

                CallbackRegistry callbacks = configState.callbacks;
                // The callbacks row is optional and, when present, always follows the settings
                // rows.
                if (callbacks != null) {
                    DispatchingLambda callbacksContent = new DispatchingLambda(callbacks, (byte) 0);
                    me6.g0($this$LazyColumn, null, null,
                        new yx1(1670986031, true, callbacksContent), 3);
                }

                // The constant row is added last, after the settings and callbacks rows, and only
                // when isVisible is set.
                if (configState.isVisible) {
                    me6.g0($this$LazyColumn, null, null,
                        ConstantLambdas.first, 3);
                }
            } else if (state instanceof ErrorState) {
                // Both captured Function0 actions are used only here, by the error row.
                EmptyStateActionContent actionContent = new EmptyStateActionContent(state, firstAction, secondAction);
                me6.g0($this$LazyColumn, null, null,
                    new yx1(-1427381856, true, actionContent), 3);
            } else if (state instanceof LoadingState) {
                ComposeLambdaDispatcher loadingContent = new ComposeLambdaDispatcher(state, (byte) 11);
                me6.g0($this$LazyColumn, null, null,
                    new yx1(-81627649, true, loadingContent), 3);
            } else if (state instanceof IdleState || state instanceof HiddenState) {
                me6.g0($this$LazyColumn, null, null,
                    ConstantLambdas.second, 3);
            }
            return Unit.INSTANCE;
        }

        case 6: {

            jwa targetState = (jq7) firstCaptured;
            FrameClock clock = (FrameClock) secondCaptured;
            FloatHolder holder = (FloatHolder) thirdCaptured;
            CoroutineScope2 scope2 = (CoroutineScope2) fourthCaptured;

            // The input is the frame time in nanoseconds. It is also the fallback target when the
            // nested state holds nothing.
            long frameTimeNanos = ((Long) input).longValue();

            jwa targetState2 = (jwa) targetState.getValue();
            // When the nested state is non-null, its numeric value becomes the target time;
            // otherwise the target equals the frame time.
            long target = (targetState2 != null)
                    ? ((Number) targetState2.getValue()).longValue()
                    : frameTimeNanos;

            long lastTime = clock.lastTime;
            InputCommandQueue frames = clock.frames;

            // Long.MIN_VALUE marks a clock that has not run yet. The block also runs when
            // computeFlags gives a value different from the cached one, which restarts timing from
            // this frame.
            if (lastTime == Long.MIN_VALUE || holder.value != ChangedFlagsUtil.computeFlags(
                    scope2.getCoroutineContext())) {
                clock.lastTime = frameTimeNanos;

                Object[] data = frames.items;
                int size = frames.size;
                // Marking every entry closed makes each one restart its play time from the next
                // computed elapsed value.
                for (int idx2 = 0; idx2 < size; idx2++) {
                    final StateHolder4 activity = (StateHolder4) data[idx2];
                    activity.closed = true;
                }

                // Caches the new factor, so the reset runs again only after the factor changes.
                holder.value = ChangedFlagsUtil.computeFlags(scope2.getCoroutineContext());
            }

            float speed = holder.value;
            // A zero factor would divide by zero below, so every entry instead jumps straight to
            // its job's targetValue and is marked closed.
            if (speed == 0.0f) {
                Object[] data = frames.items;
                int size = frames.size;
                for (int idx2 = 0; idx2 < size; idx2++) {
                    StateHolder4 activity = (StateHolder4) data[idx2];
                    Object value = activity.job.targetValue;
                    activity.state.setValue(value);
                    activity.closed = true;
                }
            } else {
                // Elapsed time is scaled by the factor. With lastTime 1,000,000, target 3,000,000
                // and factor 2, timeTaken is 1,000,000; with factor 0.5 it would be 4,000,000.
                long timeTaken = (long) ((target - clock.lastTime) / speed);
                Object[] data = frames.items;
                int size = frames.size;

                boolean allFinished = true;
                for (int idx2 = 0; idx2 < size; idx2++) {
                    StateHolder4 activity = (StateHolder4) data[idx2];
                    // The started field serves as the entry's finished flag: entries with it set
                    // are skipped and count as done.
                    boolean wasFinished = activity.started;

                    if (!wasFinished) {
                        activity.owner.current.setValue(false);
                        // A closed entry is reopened with its timestamp set to the current
                        // timeTaken, so its play time starts at zero on this frame.
                        if (activity.closed) {
                            activity.closed = false;
                            activity.timestamp = timeTaken;
                        }
                        // Play time is measured from the entry's own timestamp. An entry reopened
                        // at 1,000,000 has play time 1,000,000 once timeTaken reaches 2,000,000.
                        long playTime = timeTaken - activity.timestamp;

                        Object value = activity.job.valueAt(playTime);
                        activity.state.setValue(value);
                        wasFinished = activity.job.isFinished(playTime);
                        // The finished result is stored, so the entry is skipped on later frames
                        // until a reset marks it closed again.
                        activity.started = wasFinished;
                    }

                    if (!wasFinished) {
                        allFinished = false;
                    }
                }

                // isDone receives true while at least one entry is unfinished and false once all
                // are finished.
                clock.isDone.setValue(!allFinished);
            }

            return Unit.INSTANCE;
        }

        case 7: {

            Scope controller = (Scope) firstCaptured;
            RouterState routerState = (RouterState) secondCaptured;
            CoroutineScope2 scope = (CoroutineScope2) thirdCaptured;
            HelpCenterArgs helpCenterArgs = (HelpCenterArgs) fourthCaptured;

            NavBuilder builder = (NavBuilder) input;
            builder.getClass();
            scope.getClass();
            // HOME takes no argument list. It passes one extra lambda in the fifth extra position,
            // where the other routes here pass one of their four.
            SwitchingLambda homeLambda = new SwitchingLambda((byte) 15);
            ScreenContentLambda3 homeContent = new ScreenContentLambda3(routerState, controller, scope, (byte) 8);
            DensityUtils.addDestination(builder, "HOME", null, null, null, homeLambda, null,
                new yx1(1180315695, true, homeContent), 222);
            // Each argument list below names exactly the placeholders in the route registered
            // after it, so a placeholder renamed in one must be renamed in the other.
            List list = ListFactory.listOf(new or7[] {
                DateFormatter.createNavArgument("transitionArgs", new SwitchFunction((byte) 1)),
                DateFormatter.createNavArgument("isLaunchedProgrammatically", new SwitchFunction((byte) 2))
            });
            SwitchFunction switch1 = new SwitchFunction((byte) 3);
            SwitchFunction switch2 = new SwitchFunction((byte) 4);
            SwitchFunction switch3 = new SwitchFunction((byte) 5);
            SwitchFunction switch4 = new SwitchFunction((byte) 6);
            // ScreenLambda is chosen by its leading byte. The other ScreenLambda routes here use
            // other bytes or the two-argument constructor, so they get different screen content.
            ScreenLambda screen = new ScreenLambda((byte) 2, routerState, controller);
            DensityUtils.addDestination(builder, "MESSAGES?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}",
                list, switch1, switch2, switch3, switch4,
                new yx1(559331213, true, screen), 132);
            List list1 = ListFactory.listOf(new or7[] {
                DateFormatter.createNavArgument("transitionArgs", new SwitchingLambda((byte) 5)),
                DateFormatter.createNavArgument("isLaunchedProgrammatically", new SwitchingLambda((byte) 6))
            });
            SwitchingLambda helpCenter1 = new SwitchingLambda((byte) 7);
            SwitchingLambda helpCenter2 = new SwitchingLambda((byte) 8);
            SwitchingLambda helpCenter3 = new SwitchingLambda((byte) 9);
            SwitchingLambda helpCenter4 = new SwitchingLambda((byte) 10);
            ScreenContentLambda3 helpCenterContent = new ScreenContentLambda3(routerState, controller, helpCenterArgs, (byte) 4);
            DensityUtils.addDestination(builder, "HELP_CENTER?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}",
                list1, helpCenter1, helpCenter2, helpCenter3, helpCenter4,
                new yx1(-2139595832, true, helpCenterContent), 132);
            List list2 = ListFactory.listOf(new or7[] {
                DateFormatter.createNavArgument("show_submission_card", new ArgSwitch((byte) 11)),
                DateFormatter.createNavArgument("transitionArgs", new ArgSwitch((byte) 23)),
                DateFormatter.createNavArgument("isLaunchedProgrammatically", new ArgSwitch((byte) 24))
            });
            ArgSwitch ticketDetail1 = new ArgSwitch((byte) 25);
            ArgSwitch ticketDetail2 = new ArgSwitch((byte) 26);
            ArgSwitch ticketDetail3 = new ArgSwitch((byte) 12);
            ArgSwitch ticketDetail4 = new ArgSwitch((byte) 13);
            ScreenLambda screen1 = new ScreenLambda((byte) 4, routerState, controller);
            // This ticket detail route has only query arguments. The route registered after it
            // adds a ticket_id path segment and a from argument.
            DensityUtils.addDestination(builder, "TICKET_DETAIL?show_submission_card={show_submission_card}&transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}",
                list2, ticketDetail1, ticketDetail2, ticketDetail3, ticketDetail4,
                new yx1(-1948427665, true, screen1), 132);
            List list3 = ListFactory.listOf(new or7[] {
                DateFormatter.createNavArgument("ticket_id", new ArgSwitch((byte) 14)),
                DateFormatter.createNavArgument("from", new ArgSwitch((byte) 15)),
                DateFormatter.createNavArgument("transitionArgs", new ArgSwitch((byte) 16)),
                DateFormatter.createNavArgument("isLaunchedProgrammatically", new ArgSwitch((byte) 18))
            });
            ArgSwitch ticketById1 = new ArgSwitch((byte) 19);
            ArgSwitch ticketById2 = new ArgSwitch((byte) 20);
            ArgSwitch ticketById3 = new ArgSwitch((byte) 21);
            ArgSwitch ticketById4 = new ArgSwitch((byte) 22);
            ScreenLambda screen3 = new ScreenLambda(controller, routerState);
            DensityUtils.addDestination(builder, "TICKET_DETAIL/{ticket_id}?from={from}&transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}",
                list3, ticketById1, ticketById2, ticketById3, ticketById4,
                new yx1(1365826072, true, screen3), 132);
            // CONVERSATION declares six arguments, one for each query placeholder in its route.
            List list4 = ListFactory.listOf(new or7[] {
                DateFormatter.createNavArgument("conversationId", new DispatchingFunction1((byte) 20)),
                DateFormatter.createNavArgument("initialMessage", new DispatchingFunction1((byte) 21)),
                DateFormatter.createNavArgument("articleId", new DispatchingFunction1((byte) 22)),
                DateFormatter.createNavArgument("articleTitle", new DispatchingFunction1((byte) 23)),
                DateFormatter.createNavArgument("isLaunchedProgrammatically", new DispatchingFunction1((byte) 24)),
                DateFormatter.createNavArgument("transitionArgs", new DispatchingFunction1((byte) 25))
            });
            DispatchingFunction1 conversation1 = new DispatchingFunction1((byte) 26);
            DispatchingFunction1 conversation2 = new DispatchingFunction1((byte) 27);
            DispatchingFunction1 conversation3 = new DispatchingFunction1((byte) 28);
            DispatchingFunction1 conversation4 = new DispatchingFunction1((byte) 29);
            ScreenLambda screen4 = new ScreenLambda((byte) 0, routerState, controller);
            DensityUtils.addDestination(builder, "CONVERSATION?conversationId={conversationId}&initialMessage={initialMessage}&articleId={articleId}&articleTitle={articleTitle}&isLaunchedProgrammatically={isLaunchedProgrammatically}&transitionArgs={transitionArgs}",
                list4, conversation1, conversation2, conversation3, conversation4,
                new yx1(-1198092933, true, screen4), 132);
            List list5 = ListFactory.listOf(new or7[] {
                DateFormatter.createNavArgument("transitionArgs", new ArgSwitch((byte) 29)),
                DateFormatter.createNavArgument("isLaunchedProgrammatically", new ArgSwitch2((byte) 0))
            });
            ArgSwitch2 tickets1 = new ArgSwitch2((byte) 1);
            ArgSwitch2 tickets2 = new ArgSwitch2((byte) 2);
            ArgSwitch2 tickets3 = new ArgSwitch2((byte) 3);
            ArgSwitch2 tickets4 = new ArgSwitch2((byte) 4);
            ScreenLambda screen5 = new ScreenLambda((byte) 5, routerState, controller);
            DensityUtils.addDestination(builder, "TICKETS?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}",
                list5, tickets1, tickets2, tickets3, tickets4,
                new yx1(655582181, true, screen5), 132);
            // These two shared lambdas come from static fields of Renderer rather than new
            // instances, and only two extra lambdas are given for this route.
            SwitchingLambda createTicket1 = Renderer.F;
            SwitchingLambda createTicket2 = Renderer.G;
            List list6 = ListFactory.listOf(new or7[] {
                DateFormatter.createNavArgument("ticket_type_id", new ArgSwitch3((byte) 8)),
                DateFormatter.createNavArgument("conversation_id", new ArgSwitch3((byte) 9)),
                DateFormatter.createNavArgument("from", new ArgSwitch3((byte) 10))
            });
            ScreenLambda screen6 = new ScreenLambda((byte) 1, routerState, controller);
            // Unlike the other routes, this one passes null in its last two extra lambda
            // positions.
            DensityUtils.addDestination(builder, "CREATE_TICKET/{ticket_type_id}?conversation_id={conversation_id}?from={from}",
                list6, createTicket1, createTicket2, null, null,
                new yx1(-521503931, true, screen6), 228);
            return Unit.INSTANCE;
        }

        case 8: {

            List reelStates = (List) firstCaptured;
            ThrottleCounter counter = (ThrottleCounter) secondCaptured;
            List heights = (List) thirdCaptured;
            wb6 layoutState = (wb6) fourthCaptured;

            e59 measureResult = (e59) input;
            Placeables placeables = measureResult.e;
            // With no placeables the loop does not run and a total of 0 is still recorded.
            int size = (placeables != null) ? placeables.size() : 0;
            int totalSize = 0;
            for (int idx2 = 0; idx2 < size; idx2++) {
                // The axis and the placeables are read again on every pass, not once before the
                // loop.
                Config2 mainAxis2 = layoutState.r;
                Config2 vertical = Config2.Vertical;
                long packedResult;
                Placeables placeables2 = measureResult.e;
                // Vertical uses the low 32 bits of the packed value, otherwise the high 32 bits.
                if (mainAxis2 == vertical) {
                    packedResult = (placeables2 != null) ? placeables2.packedAt(idx2) : 0L;
                    packedResult &= 0xFFFFFFFFL;
                } else {
                    packedResult = (placeables2 != null) ? placeables2.packedAt(idx2) : 0L;
                    // The right shift is arithmetic on the long and the result is then cast to
                    // int. For packed 0x00000064000000C8, a vertical axis adds 200 and any other
                    // axis adds 100.
                    packedResult >>= 32;
                }
                totalSize += (int) packedResult;
            }

            // The total is recorded only when a list was supplied; the counter below advances
            // either way.
            if (reelStates != null) {
                reelStates.add(Integer.valueOf(totalSize));
            }

            // The counter increments on each call unless it already equals the size of heights.
            if (counter.count != heights.size()) {
                counter.count++;
            }

            return Unit.INSTANCE;
        }

        case 9: {

            List list = (List) firstCaptured;
            Function1 function1a = (Function1) thirdCaptured;
            Function1 function1b = (Function1) fourthCaptured;
            Function1 function1c = (Function1) secondCaptured;

            me6 $this$HorizontalList = (me6) input;
            $this$HorizontalList.getClass();
            // Same structure as kind 0, but with a different key factory and list-bound functions.
            ItemKeyFunction keyFunction = new ItemKeyFunction((byte) 22);

            int size = list.size();
            ArgBoundFunction1 keyLambda = new ArgBoundFunction1(keyFunction, list, (byte) 19);
            ListIndexLambda typeLambda = new ListIndexLambda(list, (byte) 18);
            // The item content gets the list and the three callbacks in the order third, fourth,
            // second slot.
            ListItemLambda itemContent = new ListItemLambda(list, function1a, function1b, function1c);
            $this$HorizontalList.h0(size, keyLambda, typeLambda,
                new yx1(2039820996, true, itemContent));
            return Unit.INSTANCE;
        }

        case 10: {

            FloatHolder consumed = (FloatHolder) firstCaptured;
            jl7 consumer = (jl7) secondCaptured;
            TimeTrackerHolder tracker = (TimeTrackerHolder) thirdCaptured;
            LambdaDispatch finishCheck = (LambdaDispatch) fourthCaptured;

            y20 animation = (y20) input;
            // Only the change since the last accepted value is offered. With an animated value of
            // 30 and consumed at 10, delta is 20.
            float delta = ((Number) animation.e.getValue()).floatValue() - consumed.value;

            // A NaN or near-zero delta skips the consumer and goes straight to the finish check.
            if (!FloatChecks.isNaNOrNearZero(delta)) {
                float delta2 = consumer.d(tracker, delta);
                // If the consumer returns 15 of a 20 delta, the leftover of 5 calls a and returns
                // without updating consumed or running the finish check.
                if (!FloatChecks.isNaNOrNearZero(delta - delta2)) {
                    animation.a();
                    return Unit.INSTANCE;
                } else {
                    // The whole delta is recorded only when the consumer took all of it, within
                    // FloatChecks tolerance.
                    consumed.value += delta;
                }
            }

            // finishCheck decides from the running consumed total, after any update, whether a is
            // called.
            boolean shouldFinish = (Boolean) finishCheck.invoke(consumed.value);
            if (shouldFinish) {
                animation.a();
            }
            return Unit.INSTANCE;
        }

        case 11: {

            jwa firstListState = (jwa) firstCaptured;
            SyncStateHolder syncState = (SyncStateHolder) secondCaptured;
            ScreenName screenName = (ScreenName) thirdCaptured;
            jwa secondListState = (jwa) fourthCaptured;

            me6 $this$LazyColumn = (me6) input;
            $this$LazyColumn.getClass();

            // A section's header row is added only when its list is non-empty, but its item rows
            // are added in every case, even with a count of zero.
            if (!((Collection) (List) firstListState.getValue()).isEmpty()) {
                me6.g0($this$LazyColumn, null, null,
                    IconCache.firstSectionHeader, 3);
            }

            // Reads the state again instead of reusing the value from the emptiness check, so both
            // reads go through getValue.
            List value = (List) firstListState.getValue();
            SwitchFunction1 firstKey = new SwitchFunction1((byte) 2);
            int size = value.size();
            ArgBoundFunction1 firstKeyLambda = new ArgBoundFunction1(firstKey, value, (byte) 22);
            ListIndexLambda firstTypeLambda = new ListIndexLambda(value, (byte) 20);
            // The trailing byte tells the two CardListRenderer sections apart: 0 here and 1 for
            // the second.
            CardListRenderer firstContent = new CardListRenderer(value, syncState, screenName, (byte) 0);
            $this$LazyColumn.h0(size, firstKeyLambda, firstTypeLambda, new yx1(802480018, true, firstContent));

            if (!((Collection) (List) secondListState.getValue()).isEmpty()) {
                me6.g0($this$LazyColumn, null, null,
                    IconCache.secondSectionHeader, 3);
            }

            List value1 = (List) secondListState.getValue();
            SwitchFunction1 secondKey = new SwitchFunction1((byte) 3);
            int size1 = value1.size();
            ArgBoundFunction1 secondKeyLambda = new ArgBoundFunction1(secondKey, value1, (byte) 23);
            ListIndexLambda secondTypeLambda = new ListIndexLambda(value1, (byte) 21);
            CardListRenderer secondContent = new CardListRenderer(value1, syncState, screenName, (byte) 1);
            $this$LazyColumn.h0(size1, secondKeyLambda, secondTypeLambda, new yx1(802480018, true, secondContent));

            return Unit.INSTANCE;
        }

        case 12: {

            CoroutineScope2 scope = (CoroutineScope2) firstCaptured;
            Function0 function0 = (Function0) secondCaptured;
            String str = (String) thirdCaptured;
            String str2 = (String) fourthCaptured;

            Context context = (Context) input;
            context.getClass();
            // The view is created on each call with the context passed in, so every invocation
            // yields a fresh WebView.
            WebView webView = new WebView(context);
            // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, and a color of 0 is fully
            // transparent, so the view fills its parent and the content behind it shows through.
            webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            webView.setBackgroundColor(0);
            webView.getSettings().setJavaScriptEnabled(true);
            // ChromeClient receives the captured Function0 with byte 1.
            webView.setWebChromeClient(new ChromeClient(function0, (byte) 1));

            JsBridge bridge = new JsBridge();
            bridge.callback = null;
            // The same bridge object is stored as the view's tag and registered as the Android
            // JavaScript interface, so page scripts and code holding the view reach one instance.
            webView.setTag(bridge);
            webView.addJavascriptInterface(bridge, "Android");

            // The coroutine gets both captured strings and the new view, and starts in the
            // captured scope before the view is returned.
            CardHelper.launchCoroutine(scope, null, null,
                new SuspendTask2(str, str2, webView, null, (byte) 11), 3);

            return webView;
        }

        case 13: {

            ItemSelector selector = (ItemSelector) firstCaptured;
            Function1 function1 = (Function1) thirdCaptured;
            Subscription subscription = (Subscription) secondCaptured;
            SearchState searchState = (SearchState) fourthCaptured;

            ((ScopeHolder) input).getClass();
            // The callback receives the id of selector.current as it is right after select, before
            // the selection state is checked.
            selector.select();
            function1.invoke(selector.current.getId());

            // The subscription is released and the search state reset only when the selector's
            // state is a SelectedState; otherwise only the callback runs.
            if (selector.currentState() instanceof SelectedState) {
                if (subscription != null) {
                    ((ReleasableHandle) subscription).release();
                }
                SearchState.reset(searchState);
            }
            return Unit.INSTANCE;
        }

        case 14: {
            SearchState searchState = (SearchState) firstCaptured;
            jq7 flagState = (jq7) secondCaptured;
            Function1 function1 = (Function1) thirdCaptured;
            String str = (String) fourthCaptured;
            ((String) input).getClass();
            // The reset and the flag change come before the callback, so the callback sees the
            // cleared search and the false flag.
            SearchState.reset(searchState);
            flagState.setValue(Boolean.FALSE);
            function1.invoke(new AnnotatedText(str));
            return Unit.INSTANCE;
        }

        case 15: {

            List list = (ItemList) firstCaptured;
            DelegatingScope delegatingScope = (DelegatingScope) secondCaptured;
            AdPresenter adPresenter = (AdPresenter) fourthCaptured;
            Function1 function1 = (Function1) thirdCaptured;

            me6 $this$LazyColumn = (me6) input;
            $this$LazyColumn.getClass();
            // The header row uses the route of PlayerStatsHeader as its key, unlike the item rows,
            // which get no key function.
            String headerKey = (String) PlayerStatsHeader.INSTANCE.route;
            LazyLambdaHost headerContent = new LazyLambdaHost(delegatingScope, adPresenter, (byte) 19);
            me6.g0($this$LazyColumn, headerKey, null,
                new yx1(-1444415579, true, headerContent), 2);

            int size = list.size();
            // Content type and item content are both bound to the same list, so they index the
            // same positions.
            ContentTypeFunction contentType = new ContentTypeFunction(list, (byte) 6);
            ItemsContent itemsContent = new ItemsContent(list, function1, (byte) 2);
            $this$LazyColumn.h0(size, null, contentType,
                new yx1(802480018, true, itemsContent));

            return Unit.INSTANCE;
        }

        case 16: {

            FrameTimer timer = (FrameTimer) firstCaptured;
            FloatHolder speed = (FloatHolder) secondCaptured;
            jwa targetCount = (jq7) thirdCaptured;
            sj8 progress = (sj8) fourthCaptured;

            long frameTimeNanos = ((Long) input).longValue();
            long lastFrameTimeNanos = timer.lastNanos;

            // The first frame, with lastNanos still 0, only records its time, since there is no
            // earlier frame to measure from.
            if (lastFrameTimeNanos != 0L) {
                // Converts nanoseconds to seconds and caps the step at 0.1 s, so a long pause
                // cannot cause one large jump.
                float dt = (frameTimeNanos - lastFrameTimeNanos) / 1E09F;
                if (dt > 0.1f) dt = 0.1f;

                // The remaining gap: with a target of 100 and progress.f() giving 20, it is 80.
                // When the gap is zero or negative, neither speed nor progress changes.
                float targetSpeed = ((Number) targetCount.getValue()).intValue() - progress.f();

                if (targetSpeed > 0.0f) {
                    // Aims to close the gap in 0.4 s within bounds 15 and 2000. A gap of 80 gives
                    // 200, which is already inside those bounds.
                    float desiredSpeed = RangeMath.clamp(targetSpeed / 0.4f, 15.0f, 2000.0f);

                    float change = desiredSpeed - speed.value;
                    // Speed moves toward the desired value by dt/0.3 of the difference, at most
                    // all of it. From 0 with dt 0.016 it becomes about 10.67.
                    speed.value += change * (dt / 0.3f > 1 ? 1 : dt / 0.3f);
                    float current = progress.f() + (speed.value * dt);
                    float maxTarget = ((Number) targetCount.getValue()).intValue();

                    // Continuing the example, the value becomes about 20.17. Capping at the target
                    // means the value never passes targetCount.
                    progress.g(current > maxTarget ? maxTarget : current);
                }
            }

            // Stored on every frame, including the first and those where the gap was not positive.
            timer.lastNanos = frameTimeNanos;
            return Unit.INSTANCE;
        }

        case 17: {

            Function0 itemsProvider = (Function0) firstCaptured;
            Function1 function1 = (Function1) thirdCaptured;
            String str = (String) secondCaptured;
            yx1 itemContent = (yx1) fourthCaptured;

            me6 $this$LazyColumn = (me6) input;
            $this$LazyColumn.getClass();

            // The title row is always added, before any item rows.
            TitleSection titleSection = new TitleSection(str, (byte) 2);
            me6.g0($this$LazyColumn, null, null,
                new yx1(598545899, true, titleSection), 3);

            // The provider is invoked now, so rows reflect its list at this moment; the same list
            // is bound to the key, content type and content functions.
            List list = (List) itemsProvider.invoke();
            int size = list.size();

            // With no callback, h0 gets null in place of a key function.
            IndexedLambda indexedLambda = (function1 != null)
                    ? new IndexedLambda(function1, list, (byte) 3)
                    : noIndexedLambda;

            ContentTypeFunction contentType = new ContentTypeFunction(list, (byte) 8);
            ContentFunction content = new ContentFunction(list, itemContent, (byte) 3);
            $this$LazyColumn.h0(size, indexedLambda, contentType,
                new yx1(802480018, true, content));

            return Unit.INSTANCE;
        }

        case 18: {
            SyncStateHolder syncState = (SyncStateHolder) secondCaptured;
            jwa groupedItems = (jwa) firstCaptured;
            jwa itemsState = (jwa) thirdCaptured;
            jq7 flagState = (jq7) fourthCaptured;

            me6 $this$LazyColumn = (me6) input;
            $this$LazyColumn.getClass();

            // The top row is added once, before all groups.
            ScreenContentLambda2 topContent = new ScreenContentLambda2(syncState, (byte) 5);
            me6.g0($this$LazyColumn, null, null,
                new yx1(923304884, true, topContent), 3);

            // One extra row per group for its header when there is more than one group.
            int headerOffset = 0;
            // Two groups of 3 and 5 give offset 1, item counts 4 and 6 and last indices 3 and 5. A
            // single group of 3 gives offset 0, count 3 and last index 2.
            if (1 < ((Map) groupedItems.getValue()).keySet().size()) headerOffset = 1;

            // Groups come out in the map's own iteration order, each header immediately followed
            // by its items.
            for (Map.Entry item : (Set<Map.Entry>) ((Map) groupedItems.getValue()).entrySet()) {
                String str = (String) item.getKey();
                List list = (List) item.getValue();
                int itemCount = list.size() + headerOffset;
                // The header gets the group's count including the offset row, whether headers are
                // on, and the group key.
                SectionHeader header = new SectionHeader(itemCount, headerOffset != 0, str);

                me6.g0($this$LazyColumn, null, null,
                    new yx1(-1259811323, true, header), 3);

                int size = list.size();
                ContentTypeFunction contentType = new ContentTypeFunction(list, (byte) 12);
                // Each section's items get the offset, the total count, the header flag, the last
                // index and both shared states.
                SectionItems sectionItems = new SectionItems(list, headerOffset, itemCount, headerOffset != 0,
                        itemCount - 1, itemsState, flagState);
                $this$LazyColumn.h0(size, null, contentType,
                    new yx1(2039820996, true, sectionItems));
            }

            return Unit.INSTANCE;
        }

        // Handles kind 19 and any kind value without its own case.
        default: {

            DragState dragState = (DragState) firstCaptured;
            jwa tabsState = (jwa) secondCaptured;
            CachingNetworkScope networkScope = (CachingNetworkScope) thirdCaptured;
            ScreenName screenName = (ScreenName) fourthCaptured;

            ((Integer) input).getClass();

            List tabs = (List) tabsState.getValue();
            TournamentTab tab = (TournamentTab) CollectionsKt.P(dragState.getSlots(), tabs);
            // Nothing is tracked when no tab is found.
            if (tab == null) {
                return Unit.INSTANCE;
            }
            // Every tracked event from this branch is tagged with NavigationSource.Swipe.
            AppUtils5.trackTournamentPageTab(networkScope, screenName, tab, NavigationSource.Swipe);
            return Unit.INSTANCE;
        }
        }
    }

    /**
     * Builds a kind 15 instance. The parameters come in the order first, second, fourth, third
     * slot, matching how that branch reads them.
     */
    public MultiplexLambda(ItemList firstCaptured, DelegatingScope secondCaptured,
                           AdPresenter fourthCaptured, Function1 thirdCaptured) {
        kind = 15;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.fourthCaptured = fourthCaptured;
        this.thirdCaptured = thirdCaptured;
    }

    /**
     * Any kind can be given here, but its argument order is first, second, fourth, third slot,
     * which differs from the main constructor's.
     */
    public MultiplexLambda(byte kind, Object firstCaptured, Object secondCaptured,
                           Object fourthCaptured, Function1 thirdCaptured) {
        this.kind = kind;
        this.firstCaptured = firstCaptured;
        this.thirdCaptured = thirdCaptured;
        this.secondCaptured = secondCaptured;
        this.fourthCaptured = fourthCaptured;
    }

    /**
     * The first two object arguments fill the second slot and then the first, the reverse of the
     * main constructor. The boolean is ignored and only gives this constructor a distinct
     * signature.
     */
    public MultiplexLambda(byte kind, Object secondCaptured, Object firstCaptured,
                           Object thirdCaptured, Object fourthCaptured, boolean unused) {
        this.kind = kind;
        this.secondCaptured = secondCaptured;
        this.firstCaptured = firstCaptured;
        this.thirdCaptured = thirdCaptured;
        this.fourthCaptured = fourthCaptured;
    }

    /**
     * Builds a kind 8 instance. The int parameter is ignored and only makes the signature
     * distinct.
     */
    public MultiplexLambda(ArrayList firstCaptured, ThrottleCounter secondCaptured,
                           List thirdCaptured, int unused, wb6 fourthCaptured) {
        kind = 8;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.thirdCaptured = thirdCaptured;
        this.fourthCaptured = fourthCaptured;
    }

    /**
     * Builds a kind 9 instance, taking the list and then the callbacks for the third, fourth and
     * second slots.
     */
    public MultiplexLambda(List firstCaptured, Function1 thirdCaptured,
                           Function1 fourthCaptured, Function1 secondCaptured) {
        kind = 9;
        this.firstCaptured = firstCaptured;
        this.thirdCaptured = thirdCaptured;
        this.fourthCaptured = fourthCaptured;
        this.secondCaptured = secondCaptured;
    }

    /**
     * Builds a kind 1 instance, taking the callback first, then the context, the string and the
     * stored-value holder.
     */
    public MultiplexLambda(Function1 thirdCaptured, Context firstCaptured,
                           String secondCaptured, jq7 fourthCaptured) {
        kind = 1;
        this.thirdCaptured = thirdCaptured;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
        this.fourthCaptured = fourthCaptured;
    }
}
