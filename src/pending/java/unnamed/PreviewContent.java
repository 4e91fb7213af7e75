/*
 * Supplies thirty preview and sample composable bodies through one Function2 class whose byte kind
 * selects a switch branch in invoke. Compose calls invoke with the Composer and the packed changed
 * flags. The branch then either emits its content, reading theme colors and typography from
 * composition locals, or skips to the end of its group when nothing changed and skipping is
 * allowed. The static instances cover kinds 0 through 29, and any other kind falls to the default
 * branch, which draws the same content as kind 29. Several kinds emit nothing and only handle
 * skipping, and kinds 12 and 13 draw identical content.
 */
package unnamed;

import io.intercom.android.sdk.models.Attribute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    /**
     * Each constant's kind matches its position in this list, starting at 0.
     */
    public static final PreviewContent PreviewEmptyZero = new PreviewContent((byte) 0);
    public static final PreviewContent PreviewEmptyOne = new PreviewContent((byte) 1);
    /**
     * Apart from its final kind an instance holds no state, so these shared constants can be
     * reused wherever a composable lambda of this shape is expected.
     */
    public static final PreviewContent PreviewIconText = new PreviewContent((byte) 2);
    public static final PreviewContent PreviewTitleText = new PreviewContent((byte) 3);
    public static final PreviewContent PreviewDialogState = new PreviewContent((byte) 4);
    public static final PreviewContent PreviewProgressState = new PreviewContent((byte) 5);

    public static final PreviewContent PreviewEmptyListState = new PreviewContent((byte) 6);
    public static final PreviewContent PreviewIconLabel = new PreviewContent((byte) 7);
    public static final PreviewContent PreviewStatusLabel = new PreviewContent((byte) 8);
    public static final PreviewContent PreviewBlankState = new PreviewContent((byte) 9);
    public static final PreviewContent UsualReplyTimeHint = new PreviewContent((byte) 10);
    public static final PreviewContent MessagesTabBar = new PreviewContent((byte) 11);
    public static final PreviewContent TicketsTabBar = new PreviewContent((byte) 12);
    /**
     * Kind 13 runs exactly the same Card call as kind 12.
     */
    public static final PreviewContent TicketsTabBarAlt = new PreviewContent((byte) 13);
    public static final PreviewContent PreviewSwitchState = new PreviewContent((byte) 14);
    public static final PreviewContent PreviewIconOnly = new PreviewContent((byte) 15);
    public static final PreviewContent PreviewProgressBar = new PreviewContent((byte) 16);
    public static final PreviewContent PreviewDivider = new PreviewContent((byte) 17);
    public static final PreviewContent PreviewPlaceholder = new PreviewContent((byte) 18);
    public static final PreviewContent PreviewFrame = new PreviewContent((byte) 19);
    public static final PreviewContent PreviewChipDefault = new PreviewContent((byte) 20);
    public static final PreviewContent PreviewChipPreselected = new PreviewContent((byte) 21);
    public static final PreviewContent PreviewChipSelected = new PreviewContent((byte) 22);
    public static final PreviewContent PreviewChipDisabled = new PreviewContent((byte) 23);
    /**
     * Kinds 23 to 26 decide skipping through shouldExecute and emit no content.
     */
    public static final PreviewContent PreviewToggleDefault = new PreviewContent((byte) 24);
    public static final PreviewContent PreviewToggleChecked = new PreviewContent((byte) 25);
    public static final PreviewContent PreviewToggleUnchecked = new PreviewContent((byte) 26);
    public static final PreviewContent PreviewResourceIcon = new PreviewContent((byte) 27);
    public static final PreviewContent PreviewResourceText = new PreviewContent((byte) 28);
    public static final PreviewContent PreviewDefaultFallback = new PreviewContent((byte) 29);

    /**
     * Switch key for invoke; it never changes after construction, and values outside 0 to 28 all
     * take the default branch.
     */
    public final byte kind;

    public PreviewContent(byte kind) {
        this.kind = kind;
    }

    // Each kind is a composable body; (changed & 3) == 2 means nothing changed, so a skipping composer may skip it.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Shared starting Modifier for the branches that build a modifier (kinds 2, 3 and 19 to
        // 22).
        ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
        Composer composer;
        int changed;
        // Every branch first casts composerArg to Composer and changedArg to Number; a different
        // argument type throws ClassCastException before any content is emitted.
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                // For changed = 2 or 6 the low two bits are 2, meaning no input changed; only
                // then, and only while the composer is skipping, is the group skipped, and
                // otherwise the branch does nothing.
                if ((changed & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                    }
                }
                break;
            case 1:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                    }
                }
                break;
            case 2:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                // Runs the body unless both skip conditions hold: changed = 2 with a skipping
                // composer skips, while changed = 3 or a non-skipping composer draws the icon.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Modifier built from the companion with 14.0F and passed to Icon as its
                    // modifier.
                    Modifier alignedModifier = androidx.compose.foundation.layout.b.o(baseModifier, 14.0F);
                    Painter drawableResource = AppUiUtils.loadPainterResource(2131231019, 0, composer);
                    ComposerImpl impl = (ComposerImpl) composer;
                    // The theme is read inside its own group keyed 159743073, the same key every
                    // theme read in this class uses; startGroup and endGroup must stay paired
                    // around the consume.
                    impl.startGroup(159743073);
                    ThemeValues theme = (ThemeValues) impl.consume(ThemeLocals.LocalTheme);
                    impl.endGroup(false);
                    // The tint is the primary text color, not the icon color that kinds 7 and 8
                    // use.
                    long iconTint = theme.primary.textColor;
                    // The content description is looked up from string resources on each
                    // composition.
                    IconViews.Icon(drawableResource, ResourceStrings.getString(composer, 2131820963), alignedModifier, iconTint, composer, 392, 0);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 3:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Container modifier from paddingSymmetric with 8.0F and 0.0F, passed as the
                    // Text modifier.
                    Modifier container = AppHelpers.paddingSymmetric(baseModifier, 8.0F, 0.0F, 2);
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startGroup(159743073);
                    ThemeValues theme = (ThemeValues) impl.consume(ThemeLocals.LocalTheme);
                    impl.endGroup(false);
                    long textColor = theme.body.textColor;
                    String composableString = ResourceStrings.getString(composer, 2131821212);
                    // Typography is read the same way under its own key -989585502, which every
                    // typography read here shares.
                    impl.startGroup(-989585502);
                    TypographyValues resourceValues = (TypographyValues) impl.consume(TypographyLocals.LocalTypography);
                    impl.endGroup(false);
                    // Only the string, modifier, color and body style are set; the remaining
                    // arguments are zeros, nulls and false.
                    TextViews.Text(composableString, container, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, resourceValues.bodyStyle, composer, 48, 0, 131064);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 4:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    DefaultValues contentDefaults = DefaultValues.EMPTY;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // Group 1721950880 brackets the two remembered callbacks so their slots keep
                    // stable positions across recompositions.
                    impl.startGroup(1721950880);
                    Object firstBinder = impl.rememberedValue();
                    SlotMarker empty = ComposerSlots.EMPTY;
                    // On the first composition the slot holds ComposerSlots.EMPTY, so a new
                    // DispatchingFunction1 is created and stored; later compositions get the
                    // stored instance back, and ScreenHost keeps receiving the same callback
                    // object.
                    if (firstBinder == empty) {
                        firstBinder = new DispatchingFunction1((byte) 15);
                        impl.updateRememberedValue(firstBinder);
                    }

                    Function1 firstCallback = (Function1) firstBinder;
                    // The second callback is fetched through nextRememberedValue under key
                    // 1721952320 and follows the same create-once rule with kind 16.
                    Object labelBinder = ComposerHelpers.nextRememberedValue(1721952320, impl, false);
                    if (labelBinder == empty) {
                        labelBinder = new DispatchingFunction1((byte) 16);
                        impl.updateRememberedValue(labelBinder);
                    }

                    Function1 labelCallback = (Function1) labelBinder;
                    // Closes the group opened above only after both remembered values are read;
                    // ending it earlier would put the second slot outside the group.
                    impl.endGroup(false);
                    // Receives the two remembered callbacks and DefaultValues.EMPTY, with null as
                    // the first argument.
                    ScreenViews.ScreenHost(null, contentDefaults, firstCallback, labelCallback, impl, 3504, 1);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 5:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Draws the section icon with zero, one and null; the composer goes in third
                    // position here, unlike most calls in this class.
                    SectionViews.RenderSectionIcon(0, 1, composer, null);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 6:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // No modifier here, unlike kind 3, but the same body style and theme body
                    // color.
                    String label = ResourceStrings.getString(composer, 2131821211);
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startGroup(-989585502);
                    TypographyValues typography = (TypographyValues) impl.consume(TypographyLocals.LocalTypography);
                    impl.endGroup(false);
                    TextStyle appearance = typography.bodyStyle;
                    impl.startGroup(159743073);
                    ThemeValues theme = (ThemeValues) impl.consume(ThemeLocals.LocalTheme);
                    impl.endGroup(false);
                    TextViews.Text(label, null, theme.body.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, appearance, composer, 0, 0, 131066);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 7:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Painter iconPainter = AppUiUtils.loadPainterResource(2131231004, 0, composer);
                    String composableString = ResourceStrings.getString(composer, 2131821021);
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startGroup(159743073);
                    ThemeValues theme = (ThemeValues) impl.consume(ThemeLocals.LocalTheme);
                    impl.endGroup(false);
                    // The tint is primary.iconColor, and no modifier is passed.
                    IconViews.Icon(iconPainter, composableString, null, theme.primary.iconColor, composer, 8, 4);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 8:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same structure as kind 7 but with a different drawable and description.
                    Painter iconPainter = AppUiUtils.loadPainterResource(2131231000, 0, composer);
                    String composableString = ResourceStrings.getString(composer, 2131821142);
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startGroup(159743073);
                    ThemeValues theme = (ThemeValues) impl.consume(ThemeLocals.LocalTheme);
                    impl.endGroup(false);
                    IconViews.Icon(iconPainter, composableString, null, theme.primary.iconColor, composer, 8, 4);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 9:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                // Kind 9, like kinds 0 and 1, emits nothing and only handles skipping.
                if ((changed & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                    }
                }
                break;
            case 10:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The card gets a drawable id, a string resource and a fixed English string,
                    // with the other object slots null.
                    OutcomeCard.Card(null, 2131231064, null, null, 2131821221, null, "Usual reply time is a few minutes", null, null, composer, 1572864, 429);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 11:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // A new TabCallback(3) is built on every composition, since it is not
                    // remembered.
                    OutcomeCard.Card(null, 2131231047, null, null, null, "Messages", null, new TabCallback(3), null, composer, 196608, 349);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 12:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Uses the shared SurfaceDefaults.ticketsAction instead of a newly built
                    // callback.
                    OutcomeCard.Card(null, 2131231072, null, null, null, "Tickets", null, SurfaceDefaults.ticketsAction, null, composer, 12779520, 349);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 13:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Identical to kind 12, including the integer flags.
                    OutcomeCard.Card(null, 2131231072, null, null, null, "Tickets", null, SurfaceDefaults.ticketsAction, null, composer, 12779520, 349);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 14:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Placeholder with its boolean argument false.
                    AppUiUtils.ErrorIconPlaceholder(false, composer, 0);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 15:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Icon with only a painter: description and modifier are null and the tint is
                    // 0L.
                    IconViews.Icon(AppUiUtils.loadPainterResource(2131231011, 0, composer), null, null, 0L, composer, 56, 12);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 16:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Progress indicator with zero and null arguments throughout.
                    PaletteIo.LinearProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 17:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Divider with null arguments and DividerDefaults.Default.
                    UtilsKt.Divider(null, null, null, DividerDefaults.Default, composer, 3072, 7);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 18:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Text with only a resource string and no style, modifier or color.
                    TextViews.Text(ResourceStrings.getString(composer, 2131821019), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 19:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                // Kinds 19 to 22 form a two-by-two grid. Kinds 19 and 21 build the Attribute with
                // false, no value and 208, while 20 and 22 use true, the value "Android" and 80.
                // Kinds 19 and 20 pass false as the last ScaledControlSettings argument, while 21
                // and 22 pass true.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // All four use 8.0F padding from paddingAll and the options list Android and
                    // iOS, rebuilt on each composition.
                    PopUpButton.SubmitButton(AppHelpers.paddingAll(baseModifier, 8.0F),
                            new ScaledControlSettings(new Attribute("", "Name", "string", false, null,
                            CollectionUtils.listOf(new String[]{"Android", "iOS"}), null, null, 208, null), "123", false), false,
                            false, null, composer, 6, 28);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 20:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    PopUpButton.SubmitButton(AppHelpers.paddingAll(baseModifier, 8.0F),
                            new ScaledControlSettings(new Attribute("", "Name", "string", true, null,
                            CollectionUtils.listOf(new String[]{"Android", "iOS"}), null, "Android", 80, null), "123", false), false,
                            false, null, composer, 6, 28);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 21:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    PopUpButton.SubmitButton(AppHelpers.paddingAll(baseModifier, 8.0F),
                            new ScaledControlSettings(new Attribute("", "Name", "string", false, null,
                            CollectionUtils.listOf(new String[]{"Android", "iOS"}), null, null, 208, null), "123", true), false,
                            false, null, composer, 6, 28);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 22:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    PopUpButton.SubmitButton(AppHelpers.paddingAll(baseModifier, 8.0F),
                            new ScaledControlSettings(new Attribute("", "Name", "string", true, null,
                            CollectionUtils.listOf(new String[]{"Android", "iOS"}), null, "Android", 80, null), "123", true), false,
                            false, null, composer, 6, 28);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 23: {
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                // Kinds 23 to 26 hand the decision to shouldExecute: for changed = 2 inputsChanged
                // is false and forceFlag is 0, and for changed = 3 inputsChanged is true and
                // forceFlag is 1.
                boolean inputsChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // When shouldExecute returns false the group is skipped; when it returns true
                // nothing is drawn either.
                if (!impl.shouldExecute(forceFlag, inputsChanged)) {
                    impl.skipToGroupEnd();
                }
                break;
            }
            case 24: {
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                boolean inputsChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (!impl.shouldExecute(forceFlag, inputsChanged)) {
                    impl.skipToGroupEnd();
                }
                break;
            }
            case 25: {
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                boolean inputsChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (!impl.shouldExecute(forceFlag, inputsChanged)) {
                    impl.skipToGroupEnd();
                }
                break;
            }
            case 26: {
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                boolean inputsChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (!impl.shouldExecute(forceFlag, inputsChanged)) {
                    impl.skipToGroupEnd();
                }
                break;
            }
            case 27:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Icon and title from one string resource and one drawable id.
                    NotificationUtils.IconTitle(ResourceStrings.getString(composer, 2131821182), 2131231016, composer, 0);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            case 28:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    NotificationUtils.IconTitle(ResourceStrings.getString(composer, 2131821276), 2131231001, composer, 0);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            // Handles kind 29 and any kind outside 0 to 28 with the same icon-title pair.
            default:
                composer = (Composer) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    NotificationUtils.IconTitle(ResourceStrings.getString(composer, 2131821201), 2131231028, composer, 0);
                    break;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
        }

        // Every branch ends here, so the result is always Unit whatever was drawn or skipped.
        return Unit.INSTANCE;
    }
}
