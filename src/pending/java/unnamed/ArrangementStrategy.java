/*
 * Packs many unrelated callback and helper roles into one class, with behavior picked by the type
 * byte fixed at construction. Most interface methods are empty or return a constant. The switches
 * in arrange, copyRange, toString and the CancellableTask callbacks read type. arrange writes
 * child start offsets into outPositions, copyRange copies a byte slice, and addCode builds a
 * styled code TextView. Two static helpers ignore type: one rewrites the chat input part of a
 * state flow, the other schedules periodic notification cleanup work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenromex.notifications.CleanupNotificationsWorker;

import io.intercom.android.sdk.blocks.lib.interfaces.CodeBlock;
import io.intercom.android.sdk.blocks.lib.models.BlockMetadata;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Pair;

public class ArrangementStrategy implements SelectionListener, ResponseCallback, HttpCallback, ByteRangeCopier, LongMapper, AttributeListener, ViewEventListener, EventConsumer, HorizontalArrangement, CodeBlock, kotlin.coroutines.f, SuccessListener {
    /**
     * Shared instances. Types 0 and 1 match no case label in any switch here, so they take every
     * default branch.
     */
    public static final ArrangementStrategy ZERO_TYPE = new ArrangementStrategy((byte) 0);

    public static final ArrangementStrategy ONE_TYPE = new ArrangementStrategy((byte) 1);

    /**
     * Selects the variant in each switch and never changes after construction.
     */
    public final byte type;

    @Override
    public void onAttribute(String key, String value, View itemView) {
    }

    /**
     * Swaps in a copy of the flow's ConversationClientState whose ChatInputState has empty text
     * and carries dismiss; the flow's value must be a ConversationClientState or the cast fails.
     */
    public static void updateState(MutableStateFlow mutableStateFlow, Dismiss dismiss) {

        Object value;
        // Reads and swaps in a loop: if another writer changes the value between getValue and
        // compareAndSet, the swap fails and the copy is rebuilt from the newer value, so that
        // write is not lost.
        do {
            value = mutableStateFlow.getValue();

        } while (!mutableStateFlow.compareAndSet(value, ConversationClientState.copy((ConversationClientState) value, null, null, null, null, new ChatInputState("", new StringResourceText(2131821205), null, null, dismiss, 28), null, null, null, null, null, null, null, 0, 0, null, null, false, null, null, null, 8388591)));

    }

    private void handleFailure(CancellableTask call, Throwable t) {
    }

    private void handleResponse(CancellableTask call, ApiResponse response) {
    }

    // Replaces the old cleanup job with a daily periodic one that needs a network connection.
    public static void scheduleCleanupNotifications(WorkScheduler workScheduler) {
        Pair[] pairs = new Pair[1];
        // One day. It is later split into whole seconds plus nanoseconds for java.time and into
        // milliseconds for the input data, so both the period and expired_duration come to
        // 86,400,000 ms.
        long interval = DurationFactory.toDuration(24, DurationUnit.HOURS);
        // Cancels work queued as cleanupNotifications; the new request goes under the different
        // name cleanup_notifications.
        workScheduler.cancelUniqueWork("cleanupNotifications");
        Duration duration = Duration.ofSeconds(TimeDuration.toLong(interval, DurationUnit.SECONDS), TimeDuration.getNanosecondsComponent(interval));
        WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(CleanupNotificationsWorker.class);
        builder.workSpec.setPeriodic(duration.toMillis());
        WorkRequestBuilder constrainedBuilder = (PeriodicWorkRequestBuilder) builder.setConstraints(new WorkConstraints(NetworkType.CONNECTED, 14));
        Long expiredDuration = TimeDuration.toLong(interval, DurationUnit.MILLISECONDS);
        pairs[0] = new Pair<>("expired_duration", expiredDuration);
        DataBuilder dataBuilder = new DataBuilder((byte) 0);
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        // put receives the value first and the key second.
        dataBuilder.put(pair.getSecond(), key);
        PeriodicWorkRequest request = (PeriodicWorkRequest) ((PeriodicWorkRequestBuilder) constrainedBuilder.setInputData(dataBuilder.build())).build();
        // Enqueued under one unique name, with the UPDATE policy for an entry that already has
        // that name.
        workScheduler.enqueueUniquePeriodicWork("cleanup_notifications", ExistingWorkPolicy.UPDATE, request);
    }


    @Override
    public void onFailure(HttpCall call, IOException e) {
        HttpCallbacks.DEFAULT.getClass();
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        HttpCallbacks.DEFAULT.getClass();
        // Closes the body even though it is never read, so the response's resources are released.
        response.body.close();
    }

    @Override
    public long map(long value) {
        // Identity mapping: the input comes back unchanged.
        return value;
    }

    @Override
    public void consume(EventData data) {
    }

    @Override
    public void onViewEvent(View view, String str) {
    }

    @Override
    public void arrange(Config3 density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        switch (this.type) {
            case 7:
                UiHelpers.arrangeCentered(totalSize, sizes, outPositions, false);
                return;
            case 8: {
                // Packed to the start.
                int left = 0;
                int index = 0;
                // Each start is the sum of the sizes before it: sizes [20, 30] give [0, 20]
                // whatever totalSize is.
                for (int size : sizes) {
                    outPositions[index] = left;
                    left += size;
                    index++;
                }
                return;
            }
            case 9: {
                // Packed to the end.
                int right = 0;
                for (int size : sizes) {
                    right += size;
                }
                // The run ends flush with totalSize: 100 and [20, 30] give a start of 50 and
                // positions [50, 70]. Sizes adding up to more than totalSize make the first
                // position negative, for example 40 and [30, 30] give [-20, 10].
                int position = totalSize - right;
                int index = 0;
                for (int size : sizes) {
                    outPositions[index] = position;
                    position += size;
                    index++;
                }
                return;
            }
            // Every other type uses space-between, including type 10, which toString names
            // SpaceBetween.
            default:
                UiHelpers.arrangeSpaceBetween(totalSize, sizes, outPositions, false);
                return;
        }
    }

    /**
     * The argument is never read. The instance always gets type 21, which matches no case label
     * and so takes every default branch.
     */
    public ArrangementStrategy(String ignored) {
        this.type = (byte) 21;
    }

    public ArrangementStrategy(byte type) {
        this.type = type;
    }

    @Override
    public void onItemStateChanged(ItemGroup group, boolean flag) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public List createTaskList(Executor executor) {
        // Returns a one-element list holding a CallAdapterFactory built on the given executor.
        return Collections.singletonList(new CallAdapterFactory(executor));
    }

    @Override
    public void onFailure(CancellableTask cancellableTask, Throwable th) {
        // Type 6 does nothing. Other types only call getClass on ApiCallbacks.DEFAULT, which
        // throws NullPointerException if that field is null.
        switch (this.type) {
            case 6:
                break;
            default:
                ApiCallbacks.DEFAULT.getClass();
                break;
        }
    }

    @Override
    public void onResponse(CancellableTask call, ApiResponse response) {
        switch (this.type) {
            case 6:
                break;
            default:
                ApiCallbacks.DEFAULT.getClass();
                break;
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public boolean canSelectItem(ItemGroup group) {
        return false;
    }

    public List getChildren() {
        return Collections.EMPTY_LIST;
    }


    @Override
    public View addCode(Spanned spanned, BlockMetadata blockMetadata, ViewGroup viewGroup) {
        // Builds a monospace TextView with text size 14, padding of 14 dp on left, right and
        // bottom and 12 dp on top, and text color and background taken from resources. The view is
        // returned, not added to viewGroup, which only supplies the context.
        Context context = viewGroup.getContext();
        TextView asCodeView = new TextView(context);
        asCodeView.setTextColor(context.getColor(2131099797));

        asCodeView.setTextSize(14f);
        asCodeView.setText(spanned);
        asCodeView.setPadding(Dimensions.dpToPx(14F, context), Dimensions.dpToPx(12F, context), Dimensions.dpToPx(14F, context), Dimensions.dpToPx(14F, context));
        asCodeView.setBackgroundResource(2131099794);
        asCodeView.setTypeface(Typeface.MONOSPACE);
        ViewLayouts.setSize(asCodeView, -2, -2);
        ViewLayouts.applyMargin(asCodeView, 10);
        // The last-object flag from blockMetadata is passed along with the gravity.
        ViewLayouts.applyGravity(asCodeView, 8388611, blockMetadata.isLastObject());
        return asCodeView;
    }

    @Override
    public byte[] copyRange(byte[] srcBytes, int offset, int length) {

        // Types 15 to 18 use Arrays.copyOfRange, which pads with zero bytes when offset + length
        // runs past srcBytes; the other types use System.arraycopy, which throws
        // IndexOutOfBoundsException instead. For a 4-byte source, offset 2 and length 4, the first
        // group returns the last two bytes followed by two zeros, and the rest throw.
        switch (this.type) {

            case 15:
                return Arrays.copyOfRange(srcBytes, offset, offset + length);

            case 16:
                return Arrays.copyOfRange(srcBytes, offset, offset + length);

            case 17:
                return Arrays.copyOfRange(srcBytes, offset, offset + length);

            case 18:
                return Arrays.copyOfRange(srcBytes, offset, offset + length);

            case 19: {
                byte[] bytes = new byte[length];
                System.arraycopy(srcBytes, offset, bytes, 0, length);
                return bytes;
            }

            default: {
                byte[] bytes = new byte[length];
                System.arraycopy(srcBytes, offset, bytes, 0, length);
                return bytes;
            }

        }
    }

    @Override
    public String toString() {
        // Types 7 to 10 get arrangement names, and every other type uses Object's toString.
        switch (this.type) {
            case 7:
                return "AbsoluteArrangement#Center";

            case 8:
                return "AbsoluteArrangement#Left";

            case 9:
                return "AbsoluteArrangement#Right";

            case 10:
                return "AbsoluteArrangement#SpaceBetween";

            default:
                return super.toString();
        }
    }
}
