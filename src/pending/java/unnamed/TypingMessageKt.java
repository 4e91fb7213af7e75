/*
 * Two Compose functions that use the same remember-slot pattern. Each opens a group, reads the
 * cached slot and recomputes when a key changed or the slot still holds the m12.a sentinel. It
 * then stores the result and closes the group. TypingMessageContent keeps a total character count,
 * a progress state reset per message id, an effect and a derived displayed count. It trims the
 * blocks to that count and hands them to BlockContent. BlockFadeTransition remembers an appeared
 * flag, a blur radius state and modifier lambdas, then draws the block through IconSets.BlockView.
 * Both register a restart lambda so the runtime can call them again with the same arguments.
 */
package unnamed;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.models.Metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composables that show a typing message whose blocks are revealed character by character.
 */
public abstract class TypingMessageKt {

    public static final int START_INDEX = 0;

    static {
        new Metadata(
                "Fin", "AI Agent", 1726738186L, as1.c(new Avatar.Builder().withInitials("F"))
        );
    }

    /**
     * Shows the blocks of the current typing state, cut down to the animated character count.
     */
    public static final void TypingMessageContent(lwa state,
                                                  rj7 modifier,
                                                  boolean cardStyle,
                                                  o12 composer,
                                                  int changed) {
        xt4 rp = (xt4) composer;
        rp.e0(1080335715);
        // Each parameter gets a pair of change bits. state adds 4 if it changed and 2 if not, and
        // modifier adds 32 or 16. cardStyle is not compared, so its bits come only from the
        // caller's changed value.
        int $dirty = changed | (rp.i(state) ? 4 : 2) | (rp.g(modifier) ? 32 : 16);
        // Mask 147 is bits 1, 2, 16 and 128. A result of 146 means bit 1 is clear, state and
        // modifier are reported unchanged, and the caller marked cardStyle unchanged. Only then,
        // and only if E allows skipping, is the body skipped through V.
        if (!((($dirty & 147) == 146) && rp.E())) {
            // $dirty & 14 passes only state's own change bits along with the read.
            TypingUiState uiState = (TypingUiState) androidx.datastore.preferences.protobuf.n.i(state, rp, $dirty & 14).getValue();

            if (uiState instanceof TypingContent) {
                TypingContent content = (TypingContent) uiState;
                String messageId = content.messageId;
                List<Block> blocks = content.blocks;

                rp.c0(579727885);

                // Total character length of all blocks, remembered per block list
                rp.c0(355458252);
                boolean blocksChanged = rp.g(blocks);
                Object lengthObject = rp.P();
                ix9 empty = m12.a;
                // The sum is recomputed only for a new block list, or on first composition when
                // the slot still holds the sentinel.
                if (blocksChanged || lengthObject == empty) {
                    int totalLength = 0;
                    Iterator iterator = blocks.iterator();
                    while (iterator.hasNext()) {
                        Block it = (Block) iterator.next();
                        // Blocks counting 5 and 7 characters give a total of 12.
                        totalLength += BlockCharCounter.charCount(it);
                    }
                    lengthObject = totalLength;
                    rp.m0(lengthObject);
                }
                int blockTextLength = ((Number) lengthObject).intValue();
                rp.q(false);

                jq7 textLengthState = m29.C(blockTextLength, rp);

                // Reveal progress, reset when the message id changes
                rp.c0(355463092);
                boolean idChanged = rp.g(messageId);
                Object L = rp.P();
                // Keying on messageId restarts progress at 0 for a new message, while a new block
                // list for the same message keeps the current progress.
                if (idChanged || L == empty) {
                    sj8 progress = new sj8(0.0f);
                    rp.m0(progress);
                    L = progress;
                }
                sj8 progressState = (sj8) L;
                rp.q(false);

                rp.c0(355466111);
                boolean inputsChanged = rp.g(textLengthState) | rp.g(progressState);
                Object object2 = rp.P();
                // The effect lambda is rebuilt only when either state object changes identity. The
                // effect itself is keyed on messageId at the vp2.t call.
                if (inputsChanged || object2 == empty) {
                    object2 = new SuspendWork(textLengthState, progressState, null);
                    rp.m0(object2);
                }
                Function2 function2 = (Function2) object2;
                rp.q(false);
                vp2.t(rp, messageId, function2);

                // Displayed character count derived from the progress
                rp.c0(355496392);
                boolean idChangedForCount = rp.g(messageId);
                Object object = rp.P();
                if (idChangedForCount || object == empty) {
                    // The derived value is remembered per message id and read below as the number
                    // of characters to show.
                    Object derivedState = epa.b(new FloatCheckFunction(progressState, (byte) 1));
                    rp.m0(derivedState);
                    object = derivedState;
                }
                jwa derivedProgress = (jwa) object;
                rp.q(false);

                int animatedTextLength = ((Number) derivedProgress.getValue()).intValue();

                // Blocks cut down to the animated character count, remembered per block list and count
                rp.c0(355498992);
                // The trimmed result depends on both the block list and the displayed count, so
                // either change rebuilds it.
                boolean bl4 = rp.g(blocks) | rp.e(animatedTextLength);
                object = rp.P();
                if (bl4 || object == empty) {
                    List<Block> gatedBlocks;
                    boolean allShown;
                    // Trimming is only needed while the displayed count is below the total. At or
                    // above it, the original list is used and marked complete.
                    if (((Number) derivedProgress.getValue()).intValue() < blockTextLength) {
                        List mutableList = new ArrayList<Block>(blocks.size());
                        int charsRemaining = ((Number) derivedProgress.getValue()).intValue();
                        Iterator iterator2 = blocks.iterator();
                        while (iterator2.hasNext()) {
                            Block it = (Block) iterator2.next();
                            int blockLength = BlockCharCounter.charCount(it);
                            // Whole blocks are kept while they fit. With 8 characters and blocks
                            // of 5 and 7, the first is kept and 3 remain for the second.
                            if (charsRemaining >= blockLength) {
                                mutableList.add(it);
                                charsRemaining -= blockLength;
                            } else {
                                // A budget of exactly 0 here means earlier blocks used it up, so
                                // no partial block is added.
                                if (charsRemaining > 0) {
                                    Object list = null;

                                    String text = it.getText();
                                    // A block without text is cut by its list items instead.
                                    if (text == null || text.length() == 0) {
                                        List items = it.getItems();
                                        Collection itemCollection = items;
                                        if (itemCollection != null && !itemCollection.isEmpty()) {
                                            List mutableItems = new ArrayList();
                                            Iterator itemIterator = items.iterator();
                                            while (itemIterator.hasNext()) {
                                                String itemText = (String) itemIterator.next();
                                                // An empty item still counts as one character, so it
                                                // also takes one step of the count to appear.
                                                int itemLen = Math.max(1, itemText.length());
                                                if (charsRemaining >= itemLen) {
                                                    mutableItems.add(itemText);
                                                    charsRemaining -= itemLen;
                                                } else {
                                                    // Once the budget is spent, no part of this item is
                                                    // shown.
                                                    if (charsRemaining <= 0) {
                                                        break;
                                                    }
                                                    // cutIndex chooses how much of the item to keep for
                                                    // the remaining count. A result of 0 adds nothing
                                                    // from this item.
                                                    int boundary = BlockCharCounter.cutIndex(charsRemaining, itemText);
                                                    if (boundary > 0) {
                                                        mutableItems.add(itemText.substring(0, boundary));
                                                    }
                                                    break;
                                                }
                                            }
                                            // The partial block copies only the original type plus
                                            // the kept items. If no item fits, no block is added.
                                            if (!mutableItems.isEmpty()) {
                                                Block.Builder builder = new Block.Builder();
                                                String serializedName = it.getType().getSerializedName();
                                                list = builder.withType(serializedName).withItems(mutableItems).build();
                                            }
                                        }
                                    } else {
                                        int boundary = BlockCharCounter.cutIndex(charsRemaining, text);
                                        if (boundary > 0) {
                                            Block.Builder builder = new Block.Builder();
                                            String serializedName2 = it.getType().getSerializedName();

                                            // As with items, only the type and the cut text are
                                            // carried into the partial block.
                                            String truncated = text.substring(0, boundary);
                                            list = builder.withType(serializedName2).withText(truncated).build();
                                        }
                                    }
                                    Object truncatedBlock = list;
                                    if (truncatedBlock != null) {
                                        mutableList.add(truncatedBlock);
                                    }
                                }
                                // After the first block that does not fully fit, every later block
                                // is dropped, whatever budget remains.
                                break;
                            }
                        }
                        gatedBlocks = mutableList;
                        allShown = false;
                    } else {
                        gatedBlocks = blocks;
                        allShown = true;
                    }
                    // GatedBlocks pairs the list with the complete flag, so BlockContent learns
                    // whether the reveal has finished.
                    object = new GatedBlocks(gatedBlocks, allShown);
                    rp.m0(object);
                }
                GatedBlocks blockVisibility = (GatedBlocks) object;
                rp.q(false);
                // The second q(false) closes the outer group opened with key 579727885.
                rp.q(false);

                // (($dirty << 3) & 896) moves modifier's bits from 16/32/64 up to 128/256/512, the
                // slot of BlockContent's third parameter, and 199680 adds fixed bits for the other
                // arguments.
                BlockContent2.BlockContent(
                        blockVisibility.blocks,
                        content.contentData,
                        modifier,
                        true,
                        blockVisibility.complete,
                        cardStyle,
                        rp,
                        (($dirty << 3) & 896) | 199680
                );
            } else {
                // A non-content state draws nothing. It stores its restart lambda with byte 0 and
                // returns before the shared restart code below.
                lj9 restartScope = rp.u();
                if (restartScope != null) {
                    restartScope.d = new TypingMessageRestart(state, modifier, cardStyle, changed, (byte) 0);
                }
                return;
            }
        } else {
            rp.V();
        }
        // Stores a restart lambda with the original arguments, so a recomposition can call this
        // function again.
        lj9 endRestartGroup = rp.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TypingMessageRestart(state, modifier, cardStyle, changed, (byte) 1);
        }
    }

    /**
     * Shows a block that fades in when it first appears, with a trailing-edge effect whose
     * alpha follows {@code cardStyle}.
     */
    public static final void BlockFadeTransition(final BlockRenderData block,
                                                 final boolean cardStyle,
                                                 final rj7 modifier,
                                                 o12 composer,
                                                 final int changed) {
        xt4 rp = (xt4) composer;
        rp.e0(1432460591);
        // Change bits are set per parameter: block adds 4 or 2, cardStyle 32 or 16, modifier 256
        // or 128.
        int $dirty = changed | (rp.i(block) ? 4 : 2) | (rp.h(cardStyle) ? 32 : 16) | (rp.g(modifier) ? 256 : 128);
        // With mask 147, a result of 146 means bit 1 is clear and block, cardStyle and modifier
        // are all reported unchanged.
        if (!(($dirty & 147) == 146 && rp.E())) {
            rp.c0(1007028523);
            Object appeared = rp.P();
            ix9 obj = m12.a;
            // This slot has no keys, so the appeared flag starts false once and then keeps its
            // value across recompositions.
            if (appeared == obj) {
                appeared = m29.z(Boolean.FALSE);
                rp.m0(appeared);
            }
            jq7 blockAppeared = (jq7) appeared;
            rp.q(false);
            Unit key1 = Unit.INSTANCE;

            rp.c0(1007030428);
            Object L = rp.P();
            if (L == obj) {
                L = new SyncCoroutine(blockAppeared, null, (byte) 5);
                rp.m0(L);
            }
            Function2 function2 = (Function2) L;
            rp.q(false);
            // Keying the effect on Unit.INSTANCE means it runs once while this call stays in the
            // composition, not on every recomposition.
            vp2.t(rp, key1, function2);

            // The alpha target is 1 once the appeared flag is true and 0 before that.
            jwa alpha = o10.b(((Boolean) blockAppeared.getValue()).booleanValue() ? 1.0f : 0.0f, null, "blockAppearAlpha", rp, 3072, 22);

            // The trailing-edge alpha target is 1 when cardStyle is true and 0 otherwise.
            jwa trailingEdgeAlpha = o10.b(cardStyle ? 1.0f : 0.0f, null, "trailingEdgeAlpha", rp, 3072, 22);

            // 64 is passed through pb3.c0 of the composition local d32.h. Because maxBlur is a key
            // at the trailing-edge slot, a new value rebuilds that lambda.
            final float maxBlur = ((pb3) rp.k(d32.h)).c0(64.0f);
            jq7 blurRadiusState;
            rp.c0(1007041629);
            Object blurHolder = rp.P();
            if (blurHolder == obj) {
                // The blur radius state starts as null. TrailingEdgeLambda and the StateUpdater
                // given to BlockView share this same object.
                blurHolder = m29.z(null);
                rp.m0(blurHolder);
            }
            blurRadiusState = (jq7) blurHolder;
            rp.q(false);

            rp.c0(1007045779);
            boolean bl2 = rp.g(alpha);
            Object alphaLayerFn = rp.P();
            if (bl2 || alphaLayerFn == obj) {
                alphaLayerFn = new AlphaLayerLambda(alpha, (byte) 3);
                rp.m0(alphaLayerFn);
            }
            Function1 function1 = (Function1) alphaLayerFn;
            rp.q(false);

            // The alpha lambda is applied to the caller's modifier first, and s31.y then adds the
            // trailing-edge lambda on top.
            rj7 resolvedModifier = qid.C(modifier, function1);

            rp.c0(1007056774);
            boolean bl5 = rp.g(trailingEdgeAlpha) | rp.d(maxBlur);
            Object trailingEdgeFn = rp.P();
            if (bl5 || trailingEdgeFn == obj) {
                trailingEdgeFn = new TrailingEdgeLambda(maxBlur, blurRadiusState, trailingEdgeAlpha, (byte) 1);
                rp.m0(trailingEdgeFn);
            }
            Function1 function1B = (Function1) trailingEdgeFn;
            rp.q(false);

            rj7 resolvedModifier2 = s31.y(resolvedModifier, function1B);

            rp.c0(1007119804);
            Object isReady1 = rp.P();
            if (isReady1 == obj) {
                // Remembered without keys, so BlockView always gets the same callback instance
                // bound to blurRadiusState.
                isReady1 = new StateUpdater(blurRadiusState, (byte) 22);
                rp.m0(isReady1);
            }
            Function1 function1C = (Function1) isReady1;
            rp.q(false);

            // ($dirty << 3) & 112 moves block's bits from 2/4/8 up to 16/32/64, the slot of
            // BlockView's second parameter.
            IconSets.BlockView(
                    resolvedModifier2,
                    block,
                    false,
                    null,
                    false,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    function1C,
                    rp,
                    ($dirty << 3) & 112,
                    24576,
                    16380
            );
        } else {
            rp.V();
        }
        lj9 endRestartGroup = rp.u();
        if (endRestartGroup != null) {
            // Stores a restart lambda so a recomposition can call this function again with the
            // same arguments.
            endRestartGroup.d = new ComposableRestart(block, cardStyle, modifier, changed, (byte) 6);
        }
    }
}
