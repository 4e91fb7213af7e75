/*
 * Runs one of twenty-nine behaviours from a single three-argument invoke, chosen by the byte kind,
 * with each kind exposed as a shared constant. Most kinds are composable bodies: arg1 is the
 * content parameter, arg2 the composer and arg3 an int of change flags. These kinds either skip
 * through the composer or emit text, icons, images, boxes or a progress indicator styled from
 * composition locals. Kinds 14 and 22 build a layout node step by step, kind 28 instead draws a
 * circle from a draw scope, centre and colour, and any other kind falls through to a shared
 * singleton lambda.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFunction implements ys4 {
    /**
     * Twenty-nine shared instances, one for each kind from 0 through 28. Each constant's byte is
     * the case that invoke runs, so renumbering a constant changes what it renders.
     */
    public static final ComposableLambdaFunction ICON_TITLE_ROW = new ComposableLambdaFunction((byte) 0);
    public static final ComposableLambdaFunction DESCRIPTION_TEXT = new ComposableLambdaFunction((byte) 1);
    public static final ComposableLambdaFunction THEMED_TABLE_CONTENT = new ComposableLambdaFunction((byte) 2);
    public static final ComposableLambdaFunction BOLD_TITLE_TEXT = new ComposableLambdaFunction((byte) 3);
    public static final ComposableLambdaFunction ACTION_TEXT = new ComposableLambdaFunction((byte) 4);
    public static final ComposableLambdaFunction TITLE_TEXT = new ComposableLambdaFunction((byte) 5);
    public static final ComposableLambdaFunction TITLE_TEXT_ALT = new ComposableLambdaFunction((byte) 6);
    public static final ComposableLambdaFunction ACTION_TEXT_ALT = new ComposableLambdaFunction((byte) 7);
    public static final ComposableLambdaFunction ERROR_ICON = new ComposableLambdaFunction((byte) 8);
    public static final ComposableLambdaFunction PLACEHOLDER = new ComposableLambdaFunction((byte) 9);
    public static final ComposableLambdaFunction SCOPED_CONTENT = new ComposableLambdaFunction((byte) 10);
    public static final ComposableLambdaFunction PADDED_CONTENT = new ComposableLambdaFunction((byte) 11);
    public static final ComposableLambdaFunction PLACEHOLDER_ALT = new ComposableLambdaFunction((byte) 12);
    public static final ComposableLambdaFunction SCOPED_CONTENT_ALT = new ComposableLambdaFunction((byte) 13);
    public static final ComposableLambdaFunction IMAGE_COLUMN = new ComposableLambdaFunction((byte) 14);
    public static final ComposableLambdaFunction SECTION_CONTENT = new ComposableLambdaFunction((byte) 15);
    public static final ComposableLambdaFunction OPTION_CONTENT = new ComposableLambdaFunction((byte) 16);
    public static final ComposableLambdaFunction FILE_ICON = new ComposableLambdaFunction((byte) 17);
    public static final ComposableLambdaFunction FILE_ALT_ICON = new ComposableLambdaFunction((byte) 18);
    public static final ComposableLambdaFunction CONTENT_PASSTHROUGH = new ComposableLambdaFunction((byte) 19);
    public static final ComposableLambdaFunction FULL_WIDTH_BOX = new ComposableLambdaFunction((byte) 20);
    public static final ComposableLambdaFunction IMAGE_CONTENT = new ComposableLambdaFunction((byte) 21);
    public static final ComposableLambdaFunction CENTERED_PROGRESS = new ComposableLambdaFunction((byte) 22);
    public static final ComposableLambdaFunction LABEL_TEXT = new ComposableLambdaFunction((byte) 23);
    public static final ComposableLambdaFunction LABEL_TEXT_ALT = new ComposableLambdaFunction((byte) 24);
    public static final ComposableLambdaFunction STYLED_LABEL = new ComposableLambdaFunction((byte) 25);
    public static final ComposableLambdaFunction STYLED_LABEL_ALT = new ComposableLambdaFunction((byte) 26);
    public static final ComposableLambdaFunction SECONDARY_STYLED_LABEL = new ComposableLambdaFunction((byte) 27);
    public static final ComposableLambdaFunction CIRCLE_DRAWER = new ComposableLambdaFunction((byte) 28);

    /**
     * Fixed at construction and read once per invoke to pick a case. A value outside 0 to 28 can
     * be passed to the public constructor, and it reaches the default branch.
     */
    public final byte kind;

    public ComposableLambdaFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        final byte kind = this.kind;
        // Used only by kinds 14 and 22, which create a node with it when compose.S is set.
        NodeConstructor nodeConstructor = LayoutNode.R;
        // Base modifier that kinds 0, 8, 14, 20 and 22 extend with sizes, spacing or padding.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Never reassigned, so in kinds 23 and 24 the changed value is false exactly when flags &
        // 17 equals 16.
        boolean fallback = false;
        switch (kind) {
            case 0: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                // This skip check is shared by the kinds that do not feed their parameter into it.
                // Skipping is possible only when bit 0 is clear and bit 4 is set, and only if E()
                // also returns true; then V() runs and nothing is emitted. For flags 16, 16 & 17 =
                // 16, so E() is consulted. For flags 17 or 0 the result is 17 or 0, so E() is
                // never called and the content is always emitted.
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // The icon, a 6f spacer and the text line are emitted in this order.
                    IconHelper.drawIcon(ChoiceGroup.loadPainter(2131230970, 0, composer), null, null, 0L, composer, 56, 12);
                    DividerHelper.space(composer, androidx.compose.foundation.layout.b.s(modifier, 6f));
                    String text = StringLookup.getString(composer, 2131820997);
                    xt4 compose = (xt4) composer;
                    // Each c0 and q(false) pair brackets a single composition-local read through
                    // k. The same id appears wherever the same local is read, for example
                    // 159743073 around every theme read.
                    compose.c0(-989585502);
                    TypographyValues typography = (TypographyValues) compose.k(TypographyLocals.LOCAL_TYPOGRAPHY);
                    compose.q(false);
                    qlb bodyStyle = typography.bodyStyle;
                    compose.c0(159743073);
                    ThemeValues theme = (ThemeValues) compose.k(ThemeLocals.LOCAL_THEME);
                    compose.q(false);
                    // The style is built from bodyStyle by qlb.a, which receives the theme's
                    // primary text colour; every other argument passed to it is zero or null.
                    TextBlock2.showText(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            qlb.a(bodyStyle, theme.textColors.primary, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214),
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // A single string, with every other text argument passed as zero or null and
                    // no style.
                    TextBlock2.showText(StringLookup.getString(composer, 2131821208), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StatsTable statsTable = (StatsTable) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                // Kinds that use their parameter first fill bits 1 and 2 when the caller left both
                // clear: g(statsTable) returning true sets 4, and false sets 2. Skipping then
                // needs flags & 19 to equal 18. For incoming flags 16, a false result gives 18,
                // and 18 & 19 = 18, so skipping is possible. A true result gives 20, and 20 & 19 =
                // 16, so the table is rendered.
                if ((flags & 6) == 0) {
                    flags |= ((xt4) composer).g(statsTable) ? 4 : 2;
                }
                xt4 skipping;
                if ((flags & 19) == 18 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    xt4 compose = (xt4) composer;
                    compose.c0(-474718694);
                    // The message-list style comes from the content-style local, and the
                    // background comes from the theme local.
                    ContentStyle contentStyle = (ContentStyle) compose.k(ContentStyleLocals.LOCAL_CONTENT_STYLE);
                    compose.q(false);
                    MessageListStyle messageList = contentStyle.messageList;
                    compose.c0(159743073);
                    ThemeValues theme = (ThemeValues) compose.k(ThemeLocals.LOCAL_THEME);
                    compose.q(false);
                    long background = theme.backgroundColor;
                    // The background is passed as read unless ConversationScreen.needsAdjustment
                    // returns true, in which case it goes through vp2.r0, IconSets.adjust and
                    // vp2.i first. flags & 14 forwards only bits 1 to 3 to render.
                    ErrorLayout.render(statsTable, null, messageList, 0L, 0L,
                            ConversationScreen.needsAdjustment(background) ? vp2.i(IconSets.adjust(vp2.r0(background))) : background,
                            0L, 0L, composer, flags & 14, 438);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // Same string as kinds 5 and 6, but here it gets bodyStyle, bo4.k and the flag
                    // word 1572864.
                    String text = StringLookup.getString(composer, 2131820999);
                    xt4 compose = (xt4) composer;
                    compose.c0(-989585502);
                    TypographyValues typography = (TypographyValues) compose.k(TypographyLocals.LOCAL_TYPOGRAPHY);
                    compose.q(false);
                    qlb bodyStyle = typography.bodyStyle;
                    TextBlock2.showText(text, null, 0L, 0L, bo4.k, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 1572864, 0, 131006);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // Kinds 4 and 7 are identical, and they share this string with kind 27.
                    TextBlock2.showText(StringLookup.getString(composer, 2131821180), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // Kinds 5 and 6 emit the same plain text; kind 3 shows that string with a
                    // style.
                    TextBlock2.showText(StringLookup.getString(composer, 2131820999), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    TextBlock2.showText(StringLookup.getString(composer, 2131820999), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    TextBlock2.showText(StringLookup.getString(composer, 2131821180), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // The icon is sized by b.o at 16f, described as "Error Icon" and tinted with
                    // the theme's icon tint.
                    Modifier3 size = androidx.compose.foundation.layout.b.o(modifier, 16f);
                    ji8 painter = ChoiceGroup.loadPainter(2131230996, 0, composer);
                    xt4 compose = (xt4) composer;
                    compose.c0(159743073);
                    ThemeValues theme = (ThemeValues) compose.k(ThemeLocals.LOCAL_THEME);
                    compose.q(false);
                    IconHelper.drawIcon(painter, "Error Icon", size, theme.iconTint, composer, 440, 0);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // Kinds 9 and 12 are identical, and both show the placeholder with the same
                    // arguments.
                    AppHelpers4.showPlaceholder(0, 1, composer, null);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                // As in kind 2, g(scope) fills bits 1 and 2 only when neither is set, so the scope
                // feeds the 19/18 skip test below.
                if ((flags & 6) == 0) {
                    flags |= ((xt4) composer).g(scope) ? 4 : 2;
                }
                xt4 skipping;
                if ((flags & 19) == 18 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // Kinds 10 and 13 are identical: the scope's content goes to showScoped with
                    // flag word 0.
                    ChoiceGroup.showScoped(ModifierScope.contentOf(scope), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // The modifier comes from paddingSides, where 24f is the only non-zero amount.
                    ViewModelScopes.show(6, 0, composer, ModifierKt.paddingSides(ModifierCompanion.INSTANCE, 0f, 24f, 0f, 0f, 13));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    AppHelpers4.showPlaceholder(0, 1, composer, null);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                if ((flags & 6) == 0) {
                    flags |= ((xt4) composer).g(scope) ? 4 : 2;
                }
                xt4 skipping;
                if ((flags & 19) == 18 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    ChoiceGroup.showScoped(ModifierScope.contentOf(scope), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ContentScope scope = (ContentScope) arg1;
                o12 composer = (o12) arg2;
                ((Number) arg3).intValue();
                // Kind 14 has no skip check: it ignores its flags and always builds the node. The
                // policy, the hash of compose.T, the locals from m() and the wrapped modifier are
                // all gathered before g0 is called.
                xt1 policy = ImageLoader.columnPolicy(SessionConfigHelper.VERTICAL_START, ImageModifiers.startAlignment, composer, 0);
                xt4 compose = (xt4) composer;
                int hash = Long.hashCode(compose.T);
                zo8 locals = compose.m();
                Modifier3 composed = ComposedModifiers.wrapComposed(composer, modifier);
                compose.g0();
                // When compose.S is set, a node is created with the LayoutNode constructor;
                // otherwise p0 is called instead.
                if (compose.S) {
                    compose.l(nodeConstructor);
                } else {
                    compose.p0();
                }
                // Policy, locals, hash and modifier are written in that order, each through its
                // own PreferencesSerializer identity setter. updateComposite runs between the hash
                // and the modifier.
                ComposeUtils.set(composer, policy, PreferencesSerializer.IDENTITY_C);
                ComposeUtils.set(composer, locals, PreferencesSerializer.IDENTITY_B);
                ComposeUtils.set(composer, hash, PreferencesSerializer.IDENTITY_D);
                ComposeUtils.updateComposite(composer);
                ComposeUtils.set(composer, composed, PreferencesSerializer.IDENTITY_A);
                // A 32f spacer and the image are emitted between the node setup and q(true).
                DividerHelper.space(composer, androidx.compose.foundation.layout.b.g(modifier, 32f));
                MediaUtils.showImage(2131230983, 0, 5, composer, null, false);
                compose.q(true);
                return Unit.INSTANCE;
            }
            case 15: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // Kind 15 passes only the composer and flag word 0 to showSection.
                    MediaUtils.showSection(composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // Kind 16 shows the option with its boolean argument set to false.
                    ChoiceGroup.showOption(false, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                FileStyle style = (FileStyle) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                // The g(style) result picks bit 4 or bit 2 for the skip test, and the icon then
                // reads only style.iconColor.
                if ((flags & 6) == 0) {
                    flags |= ((xt4) composer).g(style) ? 4 : 2;
                }
                xt4 skipping;
                if ((flags & 19) == 18 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // A 20f icon in the style's colour. Kind 18 differs only in calling
                    // showAltIcon.
                    Banner.showIcon(20f, style.iconColor, composer, 6, 0);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                FileStyle style = (FileStyle) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                if ((flags & 6) == 0) {
                    flags |= ((xt4) composer).g(style) ? 4 : 2;
                }
                xt4 skipping;
                if ((flags & 19) == 18 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    Banner.showAltIcon(20f, style.iconColor, composer, 6, 0);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Function2 content = (Function2) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                // Function values are tested with i rather than g. The content is later invoked
                // with flags & 14, which drops bits 0 and 4; for example flags 20 forward as 4.
                if ((flags & 6) == 0) {
                    flags |= ((xt4) composer).i(content) ? 4 : 2;
                }
                xt4 skipping;
                if ((flags & 19) == 18 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    content.invoke(composer, Integer.valueOf(flags & 14));
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // An empty box with b.e applied to the base modifier at 1.0f and flag word 6.
                    BoxFactory.emptyBox(androidx.compose.foundation.layout.b.e(modifier, 1.0f), composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ImageSource source = (ImageSource) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                // Kind 21 uses a different pair of masks: 14 to test the parameter bits and 91 to
                // decide on skipping. Flags 16 with a false g result become 18, and 18 & 91 = 18,
                // so skipping is possible. With a true result they become 20, and 20 & 91 = 16, so
                // the image box is drawn.
                if ((flags & 14) == 0) {
                    flags |= ((xt4) composer).g(source) ? 4 : 2;
                }
                xt4 skipping;
                if ((flags & 91) == 18 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    ImagePainter.ImagePainterBox(source, null, null, null, null, null, 0.0f, false, composer, flags & 14);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ModifierScope scope = (ModifierScope) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    // Padding of 16f is added through paddingAxes, then b.e at 1.0f is applied.
                    // boxPolicy uses centerAlignment to place the content.
                    Modifier3 fullWidth = androidx.compose.foundation.layout.b.e(ModifierKt.paddingAxes(modifier, 0f, 16f, 1), 1.0f);
                    h77 policy = BoxFactory.boxPolicy(ImageModifiers.centerAlignment, false);
                    xt4 compose = (xt4) composer;
                    int hash = Long.hashCode(compose.T);
                    zo8 locals = compose.m();
                    Modifier3 composed = ComposedModifiers.wrapComposed(composer, fullWidth);
                    compose.g0();
                    // The node setup matches kind 14, except that a box policy replaces the column
                    // policy and the setup runs only when skipping is not possible.
                    if (compose.S) {
                        compose.l(nodeConstructor);
                    } else {
                        compose.p0();
                    }
                    ComposeUtils.set(composer, policy, PreferencesSerializer.IDENTITY_C);
                    ComposeUtils.set(composer, locals, PreferencesSerializer.IDENTITY_B);
                    ComposeUtils.set(composer, hash, PreferencesSerializer.IDENTITY_D);
                    ComposeUtils.updateComposite(composer);
                    ComposeUtils.set(composer, composed, PreferencesSerializer.IDENTITY_A);
                    compose.c0(159743073);
                    ThemeValues theme = (ThemeValues) compose.k(ThemeLocals.LOCAL_THEME);
                    compose.q(false);
                    // The progress indicator, in the theme's secondary colour, is the only content
                    // emitted before q(true).
                    ProgressIndicators.indicator(null, theme.secondaryColor, 0.0f, 0L, 0, 0.0f, composer, 0, 61);
                    compose.q(true);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                // Kinds 23 and 24 hand the decision to compose.S. changed is true unless flags &
                // 17 equals 16, and bit 0 is passed as forced. Flags 17 give changed true and
                // forced 1; flags 16 give changed false and forced 0. V() runs whenever S returns
                // false.
                boolean changed = (flags & 17) != 16 ? true : fallback;
                int forced = flags & 1;
                xt4 compose = (xt4) composer;
                if (compose.S(forced, changed)) {
                    // This kind fetches its string through ResourceLookup rather than
                    // StringLookup; kind 24 does the same.
                    TextBlock2.showText(ResourceLookup.getString(compose, 2131821549), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, compose, 0, 0, 262142);
                } else {
                    compose.V();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                boolean changed = (flags & 17) != 16 ? true : fallback;
                int forced = flags & 1;
                xt4 compose = (xt4) composer;
                if (compose.S(forced, changed)) {
                    TextBlock2.showText(ResourceLookup.getString(compose, 2131821537), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, compose, 0, 0, 262142);
                } else {
                    compose.V();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    String text = StringLookup.getString(composer, 2131821387);
                    xt4 compose = (xt4) composer;
                    compose.c0(-989585502);
                    TypographyValues typography = (TypographyValues) compose.k(TypographyLocals.LOCAL_TYPOGRAPHY);
                    compose.q(false);
                    qlb labelStyle = typography.labelStyle;
                    compose.c0(159743073);
                    ThemeValues theme = (ThemeValues) compose.k(ThemeLocals.LOCAL_THEME);
                    compose.q(false);
                    // Kinds 25 and 26 differ only in the string. Both use labelStyle and pass the
                    // primary text colour as a separate colour argument rather than building it
                    // into the style.
                    TextBlock2.showText(text, null, theme.textColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    String text = StringLookup.getString(composer, 2131821047);
                    xt4 compose = (xt4) composer;
                    compose.c0(-989585502);
                    TypographyValues typography = (TypographyValues) compose.k(TypographyLocals.LOCAL_TYPOGRAPHY);
                    compose.q(false);
                    qlb labelStyle = typography.labelStyle;
                    compose.c0(159743073);
                    ThemeValues theme = (ThemeValues) compose.k(ThemeLocals.LOCAL_THEME);
                    compose.q(false);
                    TextBlock2.showText(text, null, theme.textColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                StatsSection section = (StatsSection) arg1;
                o12 composer = (o12) arg2;
                int flags = ((Number) arg3).intValue();
                xt4 skipping;
                if ((flags & 17) == 16 && (skipping = (xt4) composer).E()) {
                    skipping.V();
                } else {
                    String text = StringLookup.getString(composer, 2131821180);
                    xt4 compose = (xt4) composer;
                    compose.c0(-989585502);
                    TypographyValues typography = (TypographyValues) compose.k(TypographyLocals.LOCAL_TYPOGRAPHY);
                    compose.q(false);
                    qlb labelStyle = typography.labelStyle;
                    compose.c0(159743073);
                    ThemeValues theme = (ThemeValues) compose.k(ThemeLocals.LOCAL_THEME);
                    compose.q(false);
                    // Matches kinds 25 and 26 except for its string and the theme's secondary
                    // colour.
                    TextBlock2.showText(text, null, theme.secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Drawscope2 drawScope = (Drawscope2) arg1;
                // Kind 28 is a draw callback rather than a composable: arg2 supplies the centre
                // through its a field and arg3 supplies the colour.
                long center = ((r68) arg2).a;
                long color = ((ColorState) arg3).color;
                // The radius is half of DrawDefaults.fromSeed converted to pixels; a value of 24
                // pixels gives a 12-pixel radius.
                Drawscope2.circle(drawScope, color, drawScope.toPx(DrawDefaults.fromSeed) / 2.0f, center, null, 0, 120);
                return Unit.INSTANCE;
            }
            default: {
                ContentScope scope = (ContentScope) arg1;
                o12 composer = (o12) arg2;
                ((Number) arg3).intValue();
                // Handles any kind outside 0 to 28: arg1 and the flags are ignored, and the shared
                // lambda receives the composer with flags 0.
                ComposeSingletons2.COMPOSABLE_LAMBDA.invoke(composer, Integer.valueOf(0));
                return Unit.INSTANCE;
            }
        }
    }
}
