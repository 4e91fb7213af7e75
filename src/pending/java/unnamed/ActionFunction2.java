/*
 * Runs one of many small two-argument behaviours, chosen by the byte kind fixed at construction,
 * so one class stands in for many different lambdas. Some kinds set a single field on a builder
 * and return Unit. Others turn a state object into a list of plain values, build a data object or
 * a string key, or emit a composable. The caller must pass arguments of the types the chosen
 * branch casts to, or a ClassCastException follows. Any kind not listed takes the default branch.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionFunction2 implements Function2 {
	public final byte kind;

	public ActionFunction2(byte kind) {
		this.kind = kind;
	}

	/**
	 * Behaves the same as the one-argument constructor, because only kind is stored.
	 */
	public ActionFunction2(int i, byte kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		int i = 0;
		// Each case reads p1 and p2 as its own pair of types. Because kind is final, one instance
		// always takes the same branch.
		switch (this.kind) {
			case 0:
				final SessionWorkerRunner sessionWorkerRunner = (SessionWorkerRunner) p1;
				final KeyedRequest request = (KeyedRequest) p2;
				sessionWorkerRunner.getClass();
				String streamKey = request.key;
				// Builds a data object that holds the request key under the name KEY. The
				// one-element pair array is unpacked again just below.
				Pair[] inputData = {new Pair("KEY", streamKey)};
				DataBuilder builder2 = new DataBuilder((byte) 0);
				Pair pair = inputData[0];
				builder2.putValue(pair.getSecond(), (String) pair.getFirst());
				return builder2.build();
			case 1:
				final StateHolder computedValueHolder = (StateHolder) p1;
				final CombinedFlow combinedFlow = (CombinedFlow) p2;
				// Only the combined flow is read. The result is the current value of its delegate.
				return (CombinedState) combinedFlow.delegate.current.getValue();
			case 2:
				final SignalBuilder signal = (SignalBuilder) p1;
				final SignalValue it = (SignalValue) p2;
				signal.value = it.value;
				return Unit.INSTANCE;
			case 3:
				final SignalBuilder signal2 = (SignalBuilder) p1;
				final SignalOptions it2 = (SignalOptions) p2;
				signal2.options = it2;
				return Unit.INSTANCE;
			case 4:
				final StateHolder computedHolder = (StateHolder) p1;
				final Gesture gesture = (Gesture) p2;
				computedHolder.getClass();
				gesture.getClass();
				// One timestamp is shared by every point, so each time entry is that point's age
				// at the same instant. For example, t = 1000 and a point time of 940 give 60.
				long t = System.currentTimeMillis();
				ArrayList steps = gesture.getPoints();
				// The gesture is packed as its id followed by parallel x, y and age arrays, each
				// as long as the point list, so index k in all three describes the same point.
				Serializable[] values = new Serializable[4];
				values[0] = gesture.id;
				float[] xs = new float[steps.size()];
				for (int i2 = 0; i2 < xs.length; i2++) {
					xs[i2] = ((GesturePoint) steps.get(i2)).x;
				}
				values[1] = xs;
				float[] ys = new float[steps.size()];
				for (int i3 = 0; i3 < ys.length; i3++) {
					ys[i3] = ((GesturePoint) steps.get(i3)).y;
				}
				values[2] = ys;
				long[] times = new long[steps.size()];
				for (; i < times.length; i++) {
					times[i] = t - ((GesturePoint) steps.get(i)).time;
				}
				values[3] = times;
				return CollectionUtils.listOf(values);
			case 5:
				final HandlerBuilder signal3 = (HandlerBuilder) p1;
				final EventHandler it3 = (EventHandler) p2;
				signal3.handler = it3;
				return Unit.INSTANCE;
			case 6:
				final Tournament2 team = (Tournament2) p1;
				String text6 = (String) p2;
				team.getClass();
				return Unit.INSTANCE;
			case 7:
				final Composer composer = (Composer) p1;
				((Integer) p2).intValue();
				ComposeHelpers.Content(composer, ComposeFlags.updateChangedFlags(1));
				return Unit.INSTANCE;
			case 8:
				final Composer composer2 = (Composer) p1;
				((Integer) p2).intValue();
				ComposeHelpers.Header(composer2, ComposeFlags.updateChangedFlags(1));
				return Unit.INSTANCE;
			case 9:
				final Composer composer3 = (Composer) p1;
				((Integer) p2).intValue();
				ComposeHelpers.Footer(composer3, ComposeFlags.updateChangedFlags(1));
				return Unit.INSTANCE;
			case 10:
				((Integer) p1).intValue();
				Team team2 = (Team) p2;
				team2.getClass();
				// Gives a key string of the form team(...) built from the team id. Unboxing p1
				// throws if it is null.
				return Strings.concat("team(", FollowedTeam.asString(team2.teamId), ")");
			case 11:
				// Cases 11 to 14 each pass the index in p2 to the lookup and return what it gives
				// back.
				return ((IndexedLookup) p1).valueFor((Integer) p2);
			case 12:
				return ((IndexedLookup) p1).keyFor((Integer) p2);
			case 13:
				return ((IndexedLookup) p1).labelFor((Integer) p2);
			case 14:
				return ((IndexedLookup) p1).itemFor((Integer) p2);
			case 15:
				final StateHolder computedValueHolder2 = (StateHolder) p1;
				final TextEdit state = (TextEdit) p2;
				computedValueHolder2.getClass();
				state.getClass();
				String text = state.content.text;
				long j7 = state.selection;
				int i6 = TextUtils2.zero;
				// The selection packs its start in the high 32 bits and its end in the low 32
				// bits. For example, 0x0000000300000007 gives start 3 and end 7.
				Integer selectionStart2 = (int) (j7 >> 32);
				Integer selectionEnd2 = (int) (j7 & 4294967295L);
				TextUtils2 composition2 = state.composition;
				// A missing composition is written as -1 for both ends, so the list always has
				// five entries: text, selection start and end, then composition start and end.
				return CollectionUtils.listOf(text, selectionStart2, selectionEnd2, composition2 != null ? (int) (composition2.packedValue >> 32) : -1,
						composition2 != null ? (int) (composition2.packedValue & 4294967295L) : -1);
			case 16:
				final StateHolder computedStateHolderWithComputedProperties = (StateHolder) p1;
				final SlidingPanelState slidingPanelState = (SlidingPanelState) p2;
				// Lists the panel's current offset followed by a boolean derived from the layout
				// state.
				return CollectionUtils.listOf(slidingPanelState.offset.getFloatValue(),
						(Config2) slidingPanelState.layoutState.getValue() == Config2.Vertical ? true : i != 0);
			case 17:
				final StateHolder serializer = (StateHolder) p1;
				final TextEdit item = (TextEdit) p2;
				// Content and selection are each saved through their own saver with the same
				// holder. The selection is first wrapped so that rangeSaver can take it.
				return CollectionUtils.arrayListOf(new Object[]{Savers.save(item.content, Savers.contentSaver, serializer),
						Savers.save(new TextUtils2(item.selection), Savers.rangeSaver, serializer)});
			case 18:
				final AppConfigBuilder result = (AppConfigBuilder) p1;
				result.name = (String) p2;
				return Unit.INSTANCE;
			case 19:
				final AppConfigBuilder result3 = (AppConfigBuilder) p1;
				result3.handler = (EventHandler) p2;
				return Unit.INSTANCE;
			case 20:
				final AppConfigBuilder result2 = (AppConfigBuilder) p1;
				final StyleSpec it4 = (StyleSpec) p2;
				result2.style = it4;
				return Unit.INSTANCE;
			case 21:
				AppConfigBuilder fn = (AppConfigBuilder) p1;
				Integer commandId = (Integer) p2;
				fn.index = commandId;
				return Unit.INSTANCE;
			case 22:
				final StateHolder computedStateHolderWithComputedProperties2 = (StateHolder) p1;
				final RangeState rangeState = (RangeState) p2;
				// Lists the range as start, end and current value, in that order.
				return CollectionUtils.listOf(new Object[]{rangeState.start.getFloatValue(), rangeState.end.getFloatValue(), rangeState.value});
			case 23:
				((Integer) p1).intValue();
				MatchProto match = (MatchProto) p2;
				match.getClass();
				MatchListItemType itemType = MatchListItemType.Match;
				long matchId = match.id;
				// The key combines the Match item type with the match id. Unboxing p1 throws if it
				// is null.
				return itemType.key(new MatchId(matchId));
			case 24:
				final Composer composer4 = (Composer) p1;
				((Integer) p2).intValue();
				CaptioningTab.Content(composer4, ComposeFlags.updateChangedFlags(1));
				return Unit.INSTANCE;
			default:
				final StateHolder stateHolder = (StateHolder) p1;
				final TimePoint it5 = (TimePoint) p2;
				stateHolder.getClass();
				it5.getClass();
				// The default branch converts the time point to epoch milliseconds.
				return it5.toEpochMillis();
		}
	}
}
