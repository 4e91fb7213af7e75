/*
 * Composable content callback whose behaviour depends on kind, with data and isExpanded captured
 * at construction. Kind 0 runs a composable block and follows it with a spacer and an arrow icon.
 * Kind 1 draws a message header from a streaming part's metadata, and any other kind builds a
 * segmented control from a String. Each branch reads the composer from the second argument and
 * change bits from the third, skips its group when those bits and the composer allow, and returns
 * Unit.
 */
package unnamed;

import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.models.Metadata;
import io.intercom.android.sdk.models.StreamingPart;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeRenderer implements ThreeArgFunction {
    public final byte kind;
    public final Object data;
    public final boolean isExpanded;

    /**
     * Fixes kind 1, so data must be the StreamingPart read by that branch.
     */
    public ComposeRenderer(boolean isExpanded, StreamingPart data) {
        this.kind = 1;
        this.isExpanded = isExpanded;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte i = this.kind;
        final Object obj4 = this.data;
        final boolean z = this.isExpanded;
        switch (i) {
            case 0: {
                ComposeHost composer = (ComposeHost) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // changed is false only when bit 4 is set and bit 0 is clear: 16 gives false,
                // while 17 and 0 give true.
                boolean changed = (iIntValue & 0x11) != 16;
                int flags = 1 & iIntValue;
                ComposeHostImpl composer2 = (ComposeHostImpl) composer;
                if (composer2.shouldRun(flags, changed)) {
                    ((ComposableBlock) obj4).invoke(composer2, Integer.valueOf(0));
                    float gap = Dimens.spacerSize;
                    BaseModifier modifier = BaseModifier.INSTANCE;
                    SpacerViews.Spacer(composer2, androidx.compose.foundation.layout.b.o(modifier, gap));
                    // The arrow icon is built once and cached.
                    VectorIcon icon = IconCache.arrowDropDown;
                    if (icon == null) {
                        // The path draws a filled triangle in a 24 by 24 viewport: start at
                        // (7,10), line to (12,15), line to (17,10), then close, so it points down.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        FillRule fillRule = VectorDefaults.FILL_RULE;
                        SolidFill fill = new SolidFill(ColorValue.defaultValue);
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new MoveToNode(7.0F, 10.0F));
                        nodes.add(new RelativeLineNode(5.0F, 5.0F));
                        nodes.add(new RelativeLineNode(5.0F, -5.0F));
                        nodes.add(CloseNode.INSTANCE);
                        VectorIconBuilder.addPath(builder, nodes, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
                        icon = builder.build();
                        IconCache.arrowDropDown = icon;
                    }
                    String description;
                    // Expanded and collapsed states use different content description strings,
                    // each read inside its own group.
                    if (z) {
                        composer2.startGroup(1509384391);
                        description = StringResources.get(composer2, 2131821510);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(1509478662);
                        description = StringResources.get(composer2, 2131821514);
                        composer2.endGroup(false);
                    }
                    // Rotating by 180 when expanded turns the downward arrow to point up.
                    IconViews.Icon(icon, description, DrawModifiers.rotate(modifier, z ? 180.0F : 0.0F), 0L, composer2, 0, 8);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean zBooleanValue = (Boolean) obj;
                ComposeHost composer3 = (ComposeHost) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                // When bits 1 and 2 carry no information, they are filled from the composer: 4 if
                // the boolean changed, 2 otherwise.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((ComposeHostImpl) composer3).hasChangedFlag(zBooleanValue) ? 4 : 2;
                }
                // The body is skipped only when bits 0, 1 and 4 read exactly 18 (bit 1 set, bit 0
                // clear, bit 4 set) and the composer is skipping.
                if ((iIntValue2 & 19) != 18 || !((ComposeHostImpl) composer3).isSkipping()) {
                    // Expanded parts render nothing here, as do parts without metadata.
                    if (!z) {
                        Metadata metadata = ((StreamingPart) obj4).getMetadata();
                        if (metadata != null) {
                            Iterable<Avatar> avatars = (Iterable) metadata.getAvatars();
                            // Each avatar becomes an AdminAvatar built with false, keeping the
                            // metadata's order.
                            ArrayList arrayList = new ArrayList(CollectionsHelper.sizeOrDefault(avatars, 10));
                            for (Avatar avatar : avatars) {
                                arrayList.add(new AdminAvatar(avatar, false));
                            }
                            MessageHeader.Content(arrayList, metadata.getTitle(), null, metadata.getSuffix(), metadata.getTimestamp(), null, false, null, zBooleanValue, composer3, ((iIntValue2 << 24) & 0xe000000) | 0x30000, 196);
                        }
                    }
                } else {
                    ((ComposeHostImpl) composer3).skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeHost composer4 = (ComposeHost) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                String str = (String) obj4;
                if ((iIntValue3 & 17) != 16 || !((ComposeHostImpl) composer4).isSkipping()) {
                    ComposeHostImpl composer5 = (ComposeHostImpl) composer4;
                    // Groups must close in reverse order: the two inner groups first, then this
                    // keyed outer one at the end.
                    composer5.startKeyedGroup(1530860342, str);
                    composer5.startGroup(1530861781);
                    boolean zG = composer5.hasChanged(str) | composer5.hasChangedFlag(z);
                    Object objP = composer5.rememberedValue();
                    EmptySlot empty = ComposeRuntime.EMPTY;
                    // The factory is rebuilt when str or z changed or nothing was remembered yet.
                    // Otherwise the stored one is reused across recompositions.
                    if (zG || objP == empty) {
                        objP = new ViewFactory(str, z, (byte) 0);
                        composer5.updateRememberedValue(objP);
                    }
                    Function1 first = (Function1) objP;
                    composer5.endGroup(false);
                    composer5.startGroup(1530889767);
                    boolean zG2 = composer5.hasChanged(str) | composer5.hasChangedFlag(z);
                    Object objP2 = composer5.rememberedValue();
                    if (zG2 || objP2 == empty) {
                        // The second factory is cached the same way but built with variant 1.
                        objP2 = new ViewFactory(str, z, (byte) 1);
                        composer5.updateRememberedValue(objP2);
                    }
                    Function1 second = (Function1) objP2;
                    composer5.endGroup(false);
                    AppHelpers3.SegmentedControl(first, null, second, composer5, 0, 2);
                    composer5.endGroup(false);
                } else {
                    ((ComposeHostImpl) composer4).skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeRenderer(Object obj, boolean z, byte b) {
        this.kind = b;
        this.data = obj;
        this.isExpanded = z;
    }
}
