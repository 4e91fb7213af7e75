/*
 * Composable that lays out a list of row items and resolves a long set of optional callbacks and
 * flags. It first packs a change state for each parameter into the bit words dirty and dirty1. If
 * every parameter is unchanged and the composer allows skipping, the body is skipped; otherwise
 * missing parameters are filled with remembered defaults. Next it computes a cut-off index, a
 * spacing and a divider offset, and it starts four side effects that share a remembered offset and
 * a pressed flag. Then it builds an item builder lambda for ArrowBackIcons.render. The restart
 * block re-invokes the function with the resolved values.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RowContentComposables {
    /**
     * defaultMask has one bit per parameter, counting items as bit 0, so modifier is 0x8 and
     * onRetry is 0x20000; a set bit means the caller left that parameter out and a default is
     * used. changedFlags carries the caller's change bits and, in bit 0, a force flag.
     */
    public static final void RowContent(final List items,
                                        final IntValueHolder totalDagCount,
                                        final IntValueHolder totalToolCount,
                                        final Modifier2 modifier,
                                        CalendarRepository calendarRepository,
                                        Function1 onLeadingClick,
                                        Function1 onTrailingClick,
                                        Function1 onPrimary,
                                        Function1 onSecondary,
                                        Function1 onTertiary,
                                        Function0 onDismiss,
                                        Function1 onLongClick,
                                        boolean showBadge,
                                        Function1 onSelect,
                                        boolean showDivider,
                                        Function2 content,
                                        boolean selectable,
                                        Function0 onRetry,
                                        Composer composer,
                                        final int changedFlags, final int defaultMask) {
        // This arrangement is kept unless the list ends in a header, footer or loading item, in
        // which case a LazyKeyProvider replaces it.
        DefaultItemArrangement defaultArrangement = ItemArrangements.standard;
        Composer2 composer2 = (Composer2) composer;
        // The group opened here is closed by endRestartGroup at the end, on the skipping path and
        // the full path alike.
        composer2.startRestartGroup(-489746706);

        // Change flags of each parameter, as the Compose compiler encodes them
        int flags = changedFlags
                | (composer2.changedInstance(items) ? 4 : 2)
                | (composer2.changedInstance(totalDagCount) ? 32 : 16)
                | (composer2.changedInstance(totalToolCount) ? 256 : 128);

        // Each parameter has a three-bit slot: dirty holds items through onTertiary at bits
        // 3i+1..3i+3, and dirty1 holds onDismiss through onRetry. Within a slot, 1 means same, 2
        // means changed and 3 means static or defaulted; for modifier, slot 3, these values are
        // 1024, 2048 and 0xc00.
        int modifierDefault = defaultMask & 8;
        int flagsModifier;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            flagsModifier = flags | 0xc00;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            flagsModifier = flags | (composer2.changed(modifier) ? 2048 : 1024);
        }

        // This is the same value for showDivider's slot 4 in dirty1, 1 << 13.
        int dividerUnchanged = 8192;
        CalendarRepository repository = calendarRepository;
        // A defaulted repository is marked same rather than static because its default is
        // remembered, not constant; the slot is cleared again at the defaults step.
        int flagsRepository = flagsModifier
                | ((defaultMask & 0x10) == 0 && composer2.changed(calendarRepository) ? 16384 : 8192);

        int leadingDefault = defaultMask & 0x20;
        int flagsLeading;
        Function1 leadingClick;
        if (leadingDefault != 0) {
            flagsLeading = flagsRepository | 0x30000;
            leadingClick = onLeadingClick;
        } else {
            leadingClick = onLeadingClick;
            flagsLeading = flagsRepository | (composer2.changedInstance(onLeadingClick) ? 131072 : 65536);
        }

        int trailingDefault = defaultMask & 0x40;
        // This is the same value for the selectable slot, 1 << 19 in dirty1.
        int selectableUnchanged = 524288;
        int flagsTrailing;
        Function1 trailingClick;
        if (trailingDefault != 0) {
            flagsTrailing = flagsLeading | 0x180000;
            trailingClick = onTrailingClick;
        } else {
            trailingClick = onTrailingClick;
            flagsTrailing = flagsLeading | (composer2.changedInstance(onTrailingClick) ? 1048576 : 524288);
        }

        int primaryDefault = defaultMask & 0x80;
        // This is the same value for the onRetry slot, 1 << 22 in dirty1.
        int retryUnchanged = 4194304;
        int flagsPrimary;
        Function1 primary;
        if (primaryDefault != 0) {
            flagsPrimary = flagsTrailing | 0xc00000;
            primary = onPrimary;
        } else {
            primary = onPrimary;
            flagsPrimary = flagsTrailing | (composer2.changedInstance(onPrimary) ? 8388608 : 4194304);
        }

        int secondaryDefault = defaultMask & 0x100;
        int flagsSecondary;
        Function1 secondary;
        if (secondaryDefault != 0) {
            flagsSecondary = flagsPrimary | 0x6000000;
            secondary = onSecondary;
        } else {
            secondary = onSecondary;
            flagsSecondary = flagsPrimary | (composer2.changedInstance(onSecondary) ? 67108864 : 33554432);
        }

        ItemArrangement arrangement = defaultArrangement;
        int tertiaryDefault = defaultMask & 0x200;
        // onTertiary fills slot 9, the last slot of dirty; for example, a default here sets 3 <<
        // 28, which is 0x30000000.
        int dirty = tertiaryDefault != 0
                ? flagsSecondary | 0x30000000
                : flagsSecondary | (composer2.changedInstance(onTertiary) ? 536870912 : 268435456);

        int dismissDefault = defaultMask & 0x400;
        int flagsDismiss;
        if (dismissDefault != 0) {
            // onDismiss opens dirty1 at slot 0, so its values are 2, 4 and 6 with no shift.
            flagsDismiss = 6;
        } else if (composer2.changedInstance(onDismiss)) {
            flagsDismiss = 4;
        } else {
            flagsDismiss = 2;
        }

        int longClickDefault = defaultMask & 0x800;
        int flagsLongClick;
        if (longClickDefault != 0) {
            flagsLongClick = flagsDismiss | 0x30;
        } else {
            flagsLongClick = flagsDismiss | (composer2.changedInstance(onLongClick) ? 32 : 16);
        }

        int badgeDefault = defaultMask & 0x1000;
        int flagsBadge;
        if (badgeDefault != 0) {
            flagsBadge = flagsLongClick | 0x180;
        } else {
            flagsBadge = flagsLongClick | (composer2.changedBoolean(showBadge) ? 256 : 128);
        }

        int selectDefault = defaultMask & 0x2000;
        int flagsSelect;
        if (selectDefault != 0) {
            flagsSelect = flagsBadge | 0xc00;
        } else {
            flagsSelect = flagsBadge | (composer2.changedInstance(onSelect) ? 2048 : 1024);
        }

        int dividerDefault = defaultMask & 0x4000;
        int flagsDivider;
        if (dividerDefault != 0) {
            flagsDivider = flagsSelect | 0x6000;
        } else {
            flagsDivider = flagsSelect | (composer2.changedBoolean(showDivider) ? 16384 : dividerUnchanged);
        }

        int contentDefault = defaultMask & 0x8000;
        int flagsContent;
        if (contentDefault != 0) {
            flagsContent = flagsDivider | 0x30000;
        } else {
            flagsContent = flagsDivider | (composer2.changedInstance(content) ? 131072 : 65536);
        }

        int selectableDefault = defaultMask & 0x10000;
        int flagsSelectable;
        if (selectableDefault != 0) {
            flagsSelectable = flagsContent | 0x180000;
        } else {
            flagsSelectable = flagsContent | (composer2.changedBoolean(selectable) ? 1048576 : selectableUnchanged);
        }

        int retryDefault = defaultMask & 0x20000;
        int dirty1;
        if (retryDefault != 0) {
            dirty1 = flagsSelectable | 0xc00000;
        } else {
            dirty1 = flagsSelectable | (composer2.changedInstance(onRetry) ? 8388608 : retryUnchanged);
        }

        Function2 finalContent;
        Function0 finalRetry;
        Function1 finalTertiary;
        Function0 finalDismiss;
        Function1 finalLongClick;
        Function1 finalSelect;
        // The masks pick the same bit of every slot plus bit 0. Skipping happens only when each
        // slot is marked same or static, bit 0 (force) is clear and the composer reports it may
        // skip. One slot marked changed, value 2, fails the comparison.
        if ((dirty & 0x12492493) == 306783378 && (0x492493 & dirty1) == 4793490 && composer2.skipping()) {
            composer2.skipToGroupEnd();
            finalContent = content;
            finalRetry = onRetry;
            finalTertiary = onTertiary;
            finalDismiss = onDismiss;
            finalLongClick = onLongClick;
            finalSelect = onSelect;
        } else {
            // Everything up to endDefaults resolves parameter defaults, so that unchanged defaults
            // are not rebuilt on each composition.
            composer2.startDefaults();
            RememberMarker empty = ComposerDefaults.EMPTY;
            Function1 longClick;
            Function1 tertiary;
            Function0 dismiss;
            // Defaults from an earlier composition are still valid, so the passed values, which
            // came from the restart block, are kept as they are.
            if ((changedFlags & 1) != 0 && !composer2.defaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaultMask & 0x10) != 0) {
                    dismiss = onDismiss;
                    finalSelect = onSelect;
                    finalContent = content;
                    finalRetry = onRetry;
                    longClick = onLongClick;
                    // Clearing the repository slot to 0 makes the later checks call
                    // changed(repository) instead of trusting stale bits.
                    dirty &= ~0xe000;
                    tertiary = onTertiary;
                } else {
                    tertiary = onTertiary;
                    dismiss = onDismiss;
                    finalSelect = onSelect;
                    finalContent = content;
                    longClick = onLongClick;
                    finalRetry = onRetry;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierDefaults.NONE;
                }
                if ((defaultMask & 0x10) != 0) {
                    // The default repository is obtained through the composer, and its slot is
                    // cleared for the same reason as above.
                    repository = CalendarRepositories.remember(0, composer2, 0, 3);
                    dirty &= ~0xe000;
                }
                if (leadingDefault != 0) {
                    // Each default handler lives in its own keyed group and is created only when
                    // the slot is still EMPTY. The same instance therefore comes back on later
                    // compositions and does not look changed to the builder's keys.
                    composer2.startReplaceableGroup(1721060572);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultItemHandler((byte) 24);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    leadingClick = (Function1) defaultValue;
                    composer2.endReplaceableGroup(false);
                }
                if (trailingDefault != 0) {
                    composer2.startReplaceableGroup(1721062108);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultItemHandler((byte) 25);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    trailingClick = (Function1) defaultValue;
                    composer2.endReplaceableGroup(false);
                }
                if (primaryDefault != 0) {
                    composer2.startReplaceableGroup(1721063644);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultItemHandler((byte) 26);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    primary = (Function1) defaultValue;
                    composer2.endReplaceableGroup(false);
                }
                if (secondaryDefault != 0) {
                    composer2.startReplaceableGroup(1721066140);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultItemHandler((byte) 27);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    secondary = (Function1) defaultValue;
                    composer2.endReplaceableGroup(false);
                }
                if (tertiaryDefault != 0) {
                    composer2.startReplaceableGroup(1721067836);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultItemHandler((byte) 28);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    tertiary = (Function1) defaultValue;
                    composer2.endReplaceableGroup(false);
                } else {
                    tertiary = onTertiary;
                }
                if (dismissDefault != 0) {
                    composer2.startReplaceableGroup(1721069276);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultAction((byte) 0);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    dismiss = (Function0) defaultValue;
                    composer2.endReplaceableGroup(false);
                } else {
                    dismiss = onDismiss;
                }
                if (longClickDefault != 0) {
                    composer2.startReplaceableGroup(1721070780);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultItemHandler((byte) 29);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    longClick = (Function1) defaultValue;
                    composer2.endReplaceableGroup(false);
                } else {
                    longClick = onLongClick;
                }
                if (badgeDefault != 0) {
                    showBadge = false;
                }
                if (selectDefault != 0) {
                    composer2.startReplaceableGroup(1721073948);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultSelectHandler((byte) 0);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    finalSelect = (Function1) defaultValue;
                    composer2.endReplaceableGroup(false);
                } else {
                    finalSelect = onSelect;
                }
                if (dividerDefault != 0) {
                    showDivider = false;
                }
                if (contentDefault != 0) {
                    // With no content given, the builder receives null.
                    finalContent = null;
                } else {
                    finalContent = content;
                }
                if (selectableDefault != 0) {
                    selectable = true;
                }
                if (retryDefault != 0) {
                    composer2.startReplaceableGroup(1721080668);
                    Object defaultValue = composer2.rememberedValue();
                    if (defaultValue == empty) {
                        defaultValue = new DefaultAction((byte) 1);
                        composer2.updateRememberedValue(defaultValue);
                    }
                    finalRetry = (Function0) defaultValue;
                    composer2.endReplaceableGroup(false);
                } else {
                    finalRetry = onRetry;
                }
            }
            composer2.endDefaults();

            Context context = (Context) composer2.consume(RcsAttachmentFileStateHandlerKt.localView);
            // The shift moves totalToolCount's slot (bits 7-9) into the first-parameter slot for
            // the state helper.
            ValueState toolState = androidx.datastore.preferences.protobuf.n.i(totalToolCount, composer2, dirty >> 6 & 0xe);

            // Index of the first empty or header item, or the list size if there is none
            composer2.startReplaceableGroup(1721093566);
            boolean boolChanged = composer2.changed(items);
            Object actualValue = composer2.rememberedValue();
            if (boolChanged || actualValue == empty) {
                Iterator iterator = items.iterator();
                int totalCount = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        totalCount = -1;
                        break;
                    }
                    ListItem2 moduleItem = (ListItem2) iterator.next();
                    if (moduleItem instanceof EmptyItem || moduleItem instanceof HeaderItem) {
                        break;
                    }
                    totalCount++;
                }
                actualValue = totalCount < 0 ? items.size() : totalCount;
                composer2.updateRememberedValue(actualValue);
            }
            int finalTotal = ((Number) actualValue).intValue();
            composer2.endReplaceableGroup(false);

            composer2.startReplaceableGroup(1721103866);
            // This is rebuilt when items or the cut-off index change.
            boolean changed = composer2.changed(items) | composer2.changedInt(finalTotal);
            Object remembered = composer2.rememberedValue();
            if (changed || remembered == empty) {
                // Spacing is 24 dp when the value P returns for index finalTotal - 1 is a
                // SmallItem or MergedConversationRow, and 16 otherwise, including when P yields
                // null.
                ListItem2 lastItem = (ListItem2) CollectionsKt.P(finalTotal - 1, items);
                float spacing = !(lastItem instanceof SmallItem) && !(lastItem instanceof MergedConversationRow)
                        ? 16.0F : 24.0F;
                DpValue dp = new DpValue(spacing);
                composer2.updateRememberedValue(dp);
                remembered = dp;
            }
            // Despite its name, this is the remembered spacing in dp, and it is passed to the item
            // builder.
            float buttonHeight = ((DpValue) remembered).value;
            composer2.endReplaceableGroup(false);

            ValueState buttonsExpanded = AppHelpers.rememberOverflowState(composer2);
            composer2.startReplaceableGroup(1721116222);
            Object scrollOffset = composer2.rememberedValue();
            if (scrollOffset == empty) {
                // One FloatHolder, created once, is shared by RowCoroutine and MultiStepCoroutine,
                // so both effects read and write the same offset.
                scrollOffset = new FloatHolder(0.0F);
                composer2.updateRememberedValue(scrollOffset);
            }
            FloatHolder offsetState = (FloatHolder) scrollOffset;
            composer2.endReplaceableGroup(false);

            composer2.startReplaceableGroup(1721118461);
            float dividerOffset;
            // The divider offset is in pixels: the theme's base spacing in dp, raised to at least
            // 16, plus 12. For example, a base of 10 dp gives max(10, 16) + 12 = 28 dp, which is
            // then converted with the density. Without a divider the offset is 0.
            if (showDivider) {
                CompositionKey densityKey = UiLocals.localDensity;
                DensityConverter density = (DensityConverter) composer2.consume(densityKey);
                composer2.startReplaceableGroup(-1418088879);
                float heightDp = Math.max(((DensityConverter) composer2.consume(densityKey))
                        .unitToDp(ThemeHolder.currentTheme(composer2).spacing.base), 16.0F) + 6.0F + 6.0F;
                composer2.endReplaceableGroup(false);
                dividerOffset = density.dpToPx(heightDp);
            } else {
                dividerOffset = 0.0F;
            }
            Object pressedValue = ComposerGroups.switchGroupAndRemember(1721123548, composer2, false);
            if (pressedValue == empty) {
                // The pressed flag starts false and is shared by three of the effects started
                // below.
                pressedValue = ComposeUtils2.createHolder(Boolean.FALSE);
                composer2.updateRememberedValue(pressedValue);
            }
            ValueState rowPressed = (ValueState) pressedValue;
            composer2.endReplaceableGroup(false);

            // visible and error are read from the overflow state's current value and act as the
            // first effect's keys, so a change in either restarts that effect.
            Boolean visible = ((StateValue) buttonsExpanded.getValue()).visible;
            Boolean error = ((StateValue) buttonsExpanded.getValue()).error;
            composer2.startReplaceableGroup(1721128095);
            boolean keysChanged = composer2.changed(buttonsExpanded) | composer2.changedFloat(dividerOffset);
            // This decides whether repository must be compared. Slot 0 (cleared) gives 0x6000 >
            // 16384, so changed(repository) is called. Slot 1 gives 16384, so there is no call and
            // the result is false. Slot 2 gives 8192, but (dirty & 0x6000) == 16384 makes it true.
            int repositoryFlags = dirty & 0xe000 ^ 0x6000;
            boolean repositoryChanged;
            // This is the negation of the repository test repeated below: repositoryChanged ends
            // up true when either the comparison or the slot's changed bit says so.
            if ((repositoryFlags <= 16384 || !composer2.changed(repository)) && (dirty & 0x6000) != 16384) {
                repositoryChanged = false;
            } else {
                repositoryChanged = true;
            }
            boolean recreate = repositoryChanged | keysChanged;
            Object rowEffect = composer2.rememberedValue();
            ReadableState expandedState;
            if (!recreate && rowEffect != empty) {
                expandedState = buttonsExpanded;
            } else {
                // RowCoroutine is recreated when the overflow state object, the divider offset or
                // the repository changes, and otherwise the remembered block is reused.
                rowEffect = new RowCoroutine(dividerOffset, repository, buttonsExpanded, offsetState, null);
                expandedState = buttonsExpanded;
                composer2.updateRememberedValue(rowEffect);
            }
            Function2 rowEffectBlock = (Function2) rowEffect;
            composer2.endReplaceableGroup(false);
            ComposeSupport.launchEffect(visible, error, rowEffectBlock, composer2);

            Boolean contentShown = ((StateValue) expandedState.getValue()).contentShown;
            composer2.startReplaceableGroup(1721138991);
            boolean expandChanged = composer2.changed(expandedState)
                    | (repositoryFlags > 16384 && composer2.changed(repository) || (dirty & 0x6000) == 16384);
            Object scrollState = composer2.rememberedValue();
            if (expandChanged || scrollState == empty) {
                // This block is rebuilt when the overflow state or the repository changes, and it
                // runs keyed on contentShown.
                scrollState = new MultiStepCoroutine(repository, expandedState, rowPressed, offsetState, null, (byte) 29);
                composer2.updateRememberedValue(scrollState);
            }
            Function2 listState = (Function2) scrollState;
            composer2.endReplaceableGroup(false);
            ComposeSupport.launchKeyedEffect(composer2, contentShown, listState);

            composer2.startReplaceableGroup(1721146964);
            int repositoryKeyChanged = repositoryFlags > 16384 && composer2.changed(repository)
                    || (dirty & 0x6000) == 16384 ? 1 : 0;
            Object statusEffect = composer2.rememberedValue();
            if (repositoryKeyChanged != 0 || statusEffect == empty) {
                // This effect is keyed only on the repository and writes nothing but what it
                // receives: the repository and the pressed flag.
                statusEffect = new StatusFlowLambda(repository, rowPressed, null, (byte) 1);
                composer2.updateRememberedValue(statusEffect);
            }
            Function2 statusBlock = (Function2) statusEffect;
            composer2.endReplaceableGroup(false);
            ComposeSupport.launchKeyedEffect(composer2, repository, statusBlock);

            composer2.startReplaceableGroup(1721155122);
            boolean itemsKeyChanged = composer2.changedInstance(items)
                    | (repositoryFlags > 16384 && composer2.changed(repository) || (dirty & 0x6000) == 16384);
            Object itemsEffect = composer2.rememberedValue();
            if (itemsKeyChanged || itemsEffect == empty) {
                // This effect restarts when the items list changes, because items is both its key
                // and its first argument.
                itemsEffect = new ResumableTask(items, repository, rowPressed, null, (byte) 25);
                composer2.updateRememberedValue(itemsEffect);
            }
            Function2 itemsBlock = (Function2) itemsEffect;
            composer2.endReplaceableGroup(false);
            ComposeSupport.launchKeyedEffect(composer2, items, itemsBlock);

            Modifier2 listModifier = currentModifier.align(androidx.compose.foundation.layout.b.c);
            // The fourth padding value is 16 plus Dimens.badgeInset when the badge is shown.
            PaddingSpec padding = AppHelpers3.paddingDefaults(
                    0.0f,
                    0.0f,
                    0.0f,
                    (showBadge ? Dimens.badgeInset : 0.0f) + 16.0f,
                    7);
            // The arrangement changes only when the tool state is false or the scan cut the list
            // short, and only when the item U returns for the list is a HeaderItem, FooterItem or
            // LoadingItem. Example: 5 items, cut-off 3, tool state true gives keyIndex 4 + 1 = 5;
            // with tool state false it is 4.
            if (!(Boolean) toolState.getValue() || finalTotal < items.size()) {
                ListItem2 end = (ListItem2) CollectionsKt.U(items);
                if (end instanceof HeaderItem || end instanceof FooterItem || end instanceof LoadingItem) {
                    int lastIndex = items.size() - 1;
                    int keyIndex = (((Boolean) toolState.getValue()).booleanValue() ? 1 : 0) + lastIndex;
                    arrangement = new LazyKeyProvider(keyIndex, (byte) 1);
                }
            }
            HorizontalAlign alignment = SessionConfigHelper.horizontalAlignment;

            composer2.startReplaceableGroup(1721205181);
            boolean inputsChanged = composer2.changedInstance(items) | composer2.changedInt(finalTotal)
                    | composer2.changed(toolState) | composer2.changedInstance(totalDagCount);
            // Each mask test matches only a slot marked changed (value 2). Parameters that were
            // defaulted (value 3) or unchanged (value 1) never force a rebuild by themselves, so a
            // rebuild comes from a changed callback, the repository, the inputs, the spacing or
            // the context.
            boolean rebuild = (dirty1 & 0x1c00) == 2048 | ((repositoryFlags > 16384 && composer2.changed(repository)
                    || (dirty & 0x6000) == 16384) | inputsChanged
                    | composer2.changedFloat(buttonHeight) | (dirty1 & 0xe) == 4 | (dirty & 0x70000) == 131072
                    | (dirty & 0x380000) == 1048576
                    | composer2.changedInstance(context) | (dirty & 0x1c00000) == 8388608
                    | (0x70000000 & dirty) == 536870912
                    | (0xe000000 & dirty) == 67108864 | (dirty1 & 0x70) == 32 | (dirty1 & 0x70000) == 131072
                    | (dirty1 & 0x380000) == 1048576 | (dirty1 & 0x1c00000) == 8388608);
            Object builderValue = composer2.rememberedValue();
            Function1 builtLeading;
            Function1 builtTrailing;
            Function1 builtPrimary;
            Function1 builtSecondary;
            if (!rebuild && builderValue != empty) {
                finalLongClick = longClick;
                finalTertiary = tertiary;
                builtLeading = leadingClick;
                builtTrailing = trailingClick;
                builtPrimary = primary;
                builtSecondary = secondary;
                finalDismiss = dismiss;
            } else {
                finalDismiss = dismiss;
                builtLeading = leadingClick;
                builtTrailing = trailingClick;
                builtPrimary = primary;
                finalTertiary = tertiary;
                builtSecondary = secondary;
                finalLongClick = longClick;
                // The builder lambda captures every resolved callback and value, so it has to be
                // replaced whenever any of them changes, and it is reused as is otherwise.
                ItemsBuilderAction action6 = new ItemsBuilderAction(
                        items,
                        finalTotal,
                        totalDagCount,
                        repository,
                        buttonHeight,
                        toolState,
                        rowPressed,
                        finalDismiss,
                        builtLeading,
                        builtTrailing,
                        context,
                        builtPrimary,
                        finalTertiary,
                        builtSecondary,
                        finalLongClick,
                        finalContent,
                        selectable,
                        finalRetry,
                        finalSelect);
                composer2.updateRememberedValue(action6);
                builderValue = action6;
            }
            Function1 action3 = (Function1) builderValue;
            composer2.endReplaceableGroup(false);
            // The flag argument moves repository's slot (bits 13-15) into render's
            // second-parameter slot, because repository is passed second.
            ArrowBackIcons.render(
                    listModifier,
                    repository,
                    padding,
                    arrangement,
                    alignment,
                    null,
                    false,
                    null,
                    action3,
                    composer2,
                    dirty >> 9 & 0x70 | 0x30c00,
                    448);
            // The restart block below reads these variables, so they are set on this path as well
            // as on the skipping path.
            leadingClick = builtLeading;
            trailingClick = builtTrailing;
            secondary = builtSecondary;
            primary = builtPrimary;
        }

        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            // The restart block passes the resolved values together with the original changedFlags
            // and defaultMask. Defaults that were filled in come back as ordinary arguments, and
            // bit 0 of changedFlags tells the next call whether to keep them.
            restartScope.updateBlock = new RowContentBlock(
                    items,
                    totalDagCount,
                    totalToolCount,
                    currentModifier,
                    repository,
                    leadingClick,
                    trailingClick,
                    primary,
                    secondary,
                    finalTertiary,
                    finalDismiss,
                    finalLongClick,
                    showBadge,
                    finalSelect,
                    showDivider,
                    finalContent,
                    selectable,
                    finalRetry,
                    changedFlags,
                    defaultMask);
        }
    }
}
