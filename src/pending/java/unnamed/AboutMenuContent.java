/*
 * Bundles the arguments for one of several composable render calls into a single Function2 object,
 * and dispatches on kind when it is invoked. Each constructor fixes kind, either as a constant or
 * from a trailing byte the caller supplies, and spreads its parameters over the seven generic arg
 * slots. invoke casts those slots back, passes its first argument as the composer, and calls the
 * render method that matches kind. Most kinds only forward their arguments. Kind 5 renders a list
 * of titled rows itself, with vector icons built lazily into static fields and two rows shown only
 * when state flows read from a SyncStateHolder report true. The object's own fields are final, so
 * the state that persists across calls lives in those static icon caches and in values the
 * composer stores.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One instance can be passed wherever a two-argument function is expected. Every branch casts the
 * first argument to o12 and uses it as the composer, and only kind 5 reads the second argument.
 */
public final class AboutMenuContent implements Function2 {
    // Selects which composable invoke renders with the captured arguments.
    public final byte kind;
    /**
     * Generic slots whose meaning depends on kind, and every constructor assigns all seven. invoke
     * casts each slot to the type its branch expects, so a kind paired with a different slot
     * layout fails with ClassCastException when invoked, not when constructed.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg5;
    public final Object arg4;
    public final Object arg6;
    public final Object arg7;

    /**
     * Layout for kind 0: the first four parameters go to arg1 to arg4, the modifier to arg5, the
     * Function0 to arg7 and the Function1 to arg6. Case 0 reads the slots back in this same
     * parameter order, so the constructor's parameter order is exactly the argument order passed
     * to RenderTopBar.
     */
    public AboutMenuContent(NullableConfig nullableConfig, ExpertCoupon expertCoupon, ItemRecord itemRecord, TopBarState topBarState, Modifier2 modifier2, Function0 function0, Function1 function1, int i) {
        this.kind = (byte) 0;
        this.arg1 = nullableConfig;
        this.arg2 = expertCoupon;
        this.arg3 = itemRecord;
        this.arg4 = topBarState;
        this.arg5 = modifier2;
        this.arg7 = function0;
        this.arg6 = function1;
    }

    /**
     * Layout for kind 1: the Function2 lands in arg3 and the second Function1 in arg4, while the
     * modifier sits in arg5. Case 1 reads arg1, arg2, arg5, arg6, arg3, arg4, arg7, which
     * reproduces this parameter order for RenderContentList.
     */
    public AboutMenuContent(CalendarRepository calendarRepository, EntryCollection entryCollection, Modifier2 modifier2, Function1 function1, Function2 function2, Function1 function12, Function0 function0, int i) {
        this.kind = (byte) 1;
        this.arg1 = calendarRepository;
        this.arg2 = entryCollection;
        this.arg5 = modifier2;
        this.arg6 = function1;
        this.arg3 = function2;
        this.arg4 = function12;
        this.arg7 = function0;
    }

    /**
     * Layout for kind 2: the three strings and the Integer fill arg1 to arg4, and the two
     * callbacks go to arg7 and then arg6. Case 2 forwards them in this order after the modifier,
     * so the first Function0 here is the first Function0 renderDialogContent receives.
     */
    public AboutMenuContent(Modifier2 modifier2, String str, String str2, String str3, Integer num, Function0 function0, Function0 function02, int i) {
        this.kind = (byte) 2;
        this.arg5 = modifier2;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = str3;
        this.arg4 = num;
        this.arg7 = function0;
        this.arg6 = function02;
    }

    /**
     * Layout for kind 4: the two kh0 parameters go to arg2 and arg3 and the ContentModifier to
     * arg4. Case 4 reads the slots in this constructor's parameter order.
     */
    public AboutMenuContent(DelegatingScope delegatingScope, kh0 lazyItemScope, kh0 lazyItemScope2, Modifier2 modifier2, ContentModifier contentModifier, Function1 function1, Function0 function0, int i) {
        this.kind = (byte) 4;
        this.arg1 = delegatingScope;
        this.arg2 = lazyItemScope;
        this.arg3 = lazyItemScope2;
        this.arg5 = modifier2;
        this.arg4 = contentModifier;
        this.arg6 = function1;
        this.arg7 = function0;
    }

    /**
     * kind comes from the trailing byte and is not range-checked. The slot order in parameter
     * order (arg1, arg2, arg5, arg3, arg6, arg4, arg7) is the order cases 6 and 7 read, and any
     * byte outside 0 to 7 falls to the default branch.
     */
    public AboutMenuContent(SyncStateHolder syncStateHolder, kh0 lazyItemScope, Modifier2 modifier2, ContentModifier contentModifier, Function1 function1, Function1 function12, Function2 function2, int i, byte b) {
        this.kind = b;
        this.arg1 = syncStateHolder;
        this.arg2 = lazyItemScope;
        this.arg5 = modifier2;
        this.arg3 = contentModifier;
        this.arg6 = function1;
        this.arg4 = function12;
        this.arg7 = function2;
    }

    /**
     * kind comes from the trailing byte. The slot order in parameter order (arg1, arg2, arg3,
     * arg4, arg7, arg5, arg6) is the one case 3 and the default branch read. The four Object
     * parameters let one constructor carry middle arguments of different types: a String, a List
     * and two Team values in case 3, and four kh0 values in the default branch.
     */
    public AboutMenuContent(SyncStateHolder syncStateHolder, Object obj, Object obj2, Object obj3, Object obj4, Modifier2 modifier2, Function1 function1, int i, byte b) {
        this.kind = b;
        this.arg1 = syncStateHolder;
        this.arg2 = obj;
        this.arg3 = obj2;
        this.arg4 = obj3;
        this.arg7 = obj4;
        this.arg5 = modifier2;
        this.arg6 = function1;
    }

    /**
     * Layout for kind 5. The parameter order matches the row order case 5 draws. The first
     * Function0 (arg7) handles the version row, then arg1 the privacy-policy row, arg2 live news,
     * arg3 chat and arg4 rate us. The state holder goes to arg5, and the last Function0 (arg6)
     * serves the privacy row that is shown only under a condition.
     */
    public AboutMenuContent(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, SyncStateHolder syncStateHolder, Function0 function06) {
        this.kind = (byte) 5;
        this.arg7 = function0;
        this.arg1 = function02;
        this.arg2 = function03;
        this.arg3 = function04;
        this.arg4 = function05;
        this.arg5 = syncStateHolder;
        this.arg6 = function06;
    }

    /**
     * Each branch copies the slots to locals, casts them, and calls one render method with the
     * composer and an integer from n39.Z applied to a per-branch constant. Every branch ends by
     * returning Unit.INSTANCE. Any kind other than 0 to 7 runs the default branch.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Object arg1 = this.arg1;
                Object arg2 = this.arg2;
                Object arg3 = this.arg3;
                Object arg4 = this.arg4;
                Object arg5 = this.arg5;
                Object arg7 = this.arg7;
                Object arg6 = this.arg6;
                NullableConfig nullableConfig = (NullableConfig) arg1;
                ExpertCoupon expertCoupon = (ExpertCoupon) arg2;
                ItemRecord itemRecord = (ItemRecord) arg3;
                TopBarState topBarState = (TopBarState) arg4;
                Modifier2 modifier2 = (Modifier2) arg5;
                Function0 function0 = (Function0) arg7;
                Function1 function1 = (Function1) arg6;
                o12 composer = (o12) p1;
                // Arguments here follow the kind 0 constructor's parameter order. Adding or
                // reordering a parameter means changing the constructor's slot assignments and
                // these casts together.
                AppHelpers4.RenderTopBar(nullableConfig, expertCoupon, itemRecord, topBarState, modifier2, function0, function1, composer, n39.Z(25089));
                return Unit.INSTANCE;
            case 1:
                Object arg12 = this.arg1;
                Object arg22 = this.arg2;
                Object arg52 = this.arg5;
                Object arg62 = this.arg6;
                Object arg32 = this.arg3;
                Object arg42 = this.arg4;
                Object arg72 = this.arg7;
                CalendarRepository calendarRepository = (CalendarRepository) arg12;
                EntryCollection entryCollection = (EntryCollection) arg22;
                Modifier2 modifier22 = (Modifier2) arg52;
                Function1 function12 = (Function1) arg62;
                Function2 function2 = (Function2) arg32;
                Function1 function13 = (Function1) arg42;
                Function0 function02 = (Function0) arg72;
                o12 composer2 = (o12) p1;
                // Same ordering rule as kind 0: the seven casts above reproduce the constructor's
                // parameter order before the composer and the n39.Z value are appended.
                IntercomComposeHelpers.RenderContentList(calendarRepository, entryCollection, modifier22, function12, function2, function13, function02, composer2, n39.Z(385));
                return Unit.INSTANCE;
            case 2:
                Object arg52_2 = this.arg5;
                Object arg12_2 = this.arg1;
                Object arg22_2 = this.arg2;
                Object arg32_2 = this.arg3;
                Object arg42_2 = this.arg4;
                Object arg72_2 = this.arg7;
                Object arg62_2 = this.arg6;
                Modifier2 modifier23 = (Modifier2) arg52_2;
                String str = (String) arg12_2;
                String str2 = (String) arg22_2;
                String str3 = (String) arg32_2;
                Integer num = (Integer) arg42_2;
                Function0 function03 = (Function0) arg72_2;
                Function0 function04 = (Function0) arg62_2;
                o12 composer3 = (o12) p1;
                // The Integer from arg4 is passed through unchanged. A null stored there stays
                // null, because the cast to Integer does not unbox it.
                ComposeUtils.renderDialogContent(modifier23, str, str2, str3, num, function03, function04, composer3, n39.Z(1));
                return Unit.INSTANCE;
            case 3:
                Object arg13 = this.arg1;
                Object arg23 = this.arg2;
                Object arg33 = this.arg3;
                Object arg43 = this.arg4;
                Object arg73 = this.arg7;
                Object arg53 = this.arg5;
                Object arg63 = this.arg6;
                ChartState chartState = (ChartState) arg13;
                String str4 = (String) arg23;
                List list = (List) arg33;
                Team team = (Team) arg43;
                Team team2 = (Team) arg73;
                Modifier2 modifier24 = (Modifier2) arg53;
                Function1 function14 = (Function1) arg63;
                o12 composer4 = (o12) p1;
                // Case 3 reads the slots in the order used by the byte-taking constructor with
                // four Object parameters: String, List and two Team values sit in arg2, arg3, arg4
                // and arg7.
                qid.SectionHeader(chartState, str4, list, team, team2, modifier24, function14, composer4, n39.Z(1));
                return Unit.INSTANCE;
            case 4:
                Object arg14 = this.arg1;
                Object arg24 = this.arg2;
                Object arg34 = this.arg3;
                Object arg54 = this.arg5;
                Object arg44 = this.arg4;
                Object arg64 = this.arg6;
                Object arg74 = this.arg7;
                DelegatingScope delegatingScope = (DelegatingScope) arg14;
                kh0 lazyItemScope = (kh0) arg24;
                kh0 lazyItemScope2 = (kh0) arg34;
                Modifier2 modifier25 = (Modifier2) arg54;
                ContentModifier contentModifier = (ContentModifier) arg44;
                Function1 function15 = (Function1) arg64;
                Function0 function05 = (Function0) arg74;
                o12 composer5 = (o12) p1;
                // Both kh0 values and the ContentModifier are forwarded in the kind 4
                // constructor's order. Only the constant given to n39.Z differs from the
                // neighbouring branches.
                FootballUiUtils.PlayerDetailScreen(delegatingScope, lazyItemScope, lazyItemScope2, modifier25, contentModifier, function15, function05, composer5, n39.Z(1575937));
                return Unit.INSTANCE;
            // Unlike the other kinds, kind 5 does not delegate to a single render method. It
            // builds its rows inline, and only this branch uses the second invoke argument.
            case 5:
                Object arg7_2 = this.arg7;
                Object arg1_2 = this.arg1;
                Object arg2_2 = this.arg2;
                Object arg3_2 = this.arg3;
                Object arg4_2 = this.arg4;
                Object arg5_2 = this.arg5;
                Object arg6_2 = this.arg6;
                Function0 function06 = (Function0) arg7_2;
                Function0 function07 = (Function0) arg1_2;
                Function0 function08 = (Function0) arg2_2;
                Function0 function09 = (Function0) arg3_2;
                Function0 function010 = (Function0) arg4_2;
                SyncStateHolder syncStateHolder = (SyncStateHolder) arg5_2;
                Function0 function011 = (Function0) arg6_2;
                o12 composer6 = (o12) p1;
                // p2 is unboxed from Integer, so a null second argument throws
                // NullPointerException here before anything is drawn.
                int iIntValue6 = (Integer) p2;
                ActiveComposer composerImpl = (ActiveComposer) composer6;
                // Only the low two bits of p2 matter. S receives bit 0 and whether bits 0 and 1
                // differ from 2: p2 = 2 gives false for the second argument, and 0, 1 or 3 give
                // true. When S returns false, the rows, icon builds and flow reads below are all
                // skipped.
                if (composerImpl.S(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    // Row titles are looked up through StringResources on every pass of this body,
                    // not cached like the icons.
                    String strStringResource = StringResources.stringResource(composerImpl, R.string.about_version_title);
                    // The subtitle joins the fixed prefix with versionName from the AppVersion
                    // that composerImpl.k returns for ContentScaleHelper.localAppInfo. A
                    // versionName of "abc" gives "6.15.10 (731) - abc".
                    String strConcat = "6.15.10 (731) - ".concat(((AppVersion) composerImpl.k(ContentScaleHelper.localAppInfo)).versionName);
                    // Icon vectors are built once and kept in static fields.
                    bi5 updateCachedField = Renderer.cachedAboutIcon;
                    // Built only while the static field is still null. The finished vector is
                    // written back at the end of this block, so later passes go straight to the
                    // section call with the same object.
                    if (updateCachedField == null) {
                        // Unlike the other icons, this builder opens an explicit group and fills
                        // with a colour from vp2.j. Its path coordinates stay between 2 and 22 on
                        // both axes.
                        VectorBuilder vectorBuilder = new VectorBuilder("About", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                        vectorBuilder.openGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, VectorDefaults.emptyPaths);
                        ColorFill colorFill = new ColorFill(vp2.j(4294967295L));
                        gc0 path = VectorPathOutline.startAt(15.8576f, 21.2197f);
                        path.m(14.6522f, 21.7401f, 13.3643f, 22.0004f, 11.9938f, 22.0004f);
                        path.m(10.6316f, 22.0004f, 9.3478f, 21.7401f, 8.1424f, 21.2197f);
                        path.m(6.937f, 20.6993f, 5.8741f, 19.9764f, 4.9535f, 19.0512f);
                        path.m(4.033f, 18.1259f, 3.3106f, 17.0602f, 2.7864f, 15.8541f);
                        path.m(2.2621f, 14.648f, 2.0f, 13.3634f, 2.0f, 12.0004f);
                        path.m(2.0f, 10.6373f, 2.2621f, 9.3527f, 2.7864f, 8.1466f);
                        path.m(3.3106f, 6.9405f, 4.031f, 5.8748f, 4.9474f, 4.9496f);
                        path.m(5.8638f, 4.0243f, 6.9247f, 3.3015f, 8.13f, 2.781f);
                        path.m(9.3354f, 2.2606f, 10.6192f, 2.0004f, 11.9814f, 2.0004f);
                        path.m(13.3519f, 2.0004f, 14.6398f, 2.2606f, 15.8452f, 2.781f);
                        path.m(17.0506f, 3.3015f, 18.1156f, 4.0243f, 19.0402f, 4.9496f);
                        path.m(19.9649f, 5.8748f, 20.6894f, 6.9405f, 21.2136f, 8.1466f);
                        path.m(21.7379f, 9.3527f, 22.0f, 10.6373f, 22.0f, 12.0004f);
                        path.m(22.0f, 13.3634f, 21.7379f, 14.648f, 21.2136f, 15.8541f);
                        path.m(20.6894f, 17.0602f, 19.967f, 18.1259f, 19.0464f, 19.0512f);
                        path.m(18.1259f, 19.9764f, 17.0629f, 20.6993f, 15.8576f, 21.2197f);
                        VectorPathSegments.appendSegment(path, 12.3638f, 20.1093f, 11.9616f, 19.1417f);
                        path.t(7.859f, 17.8981f);
                        path.t(7.1759f, 18.5385f);
                        path.m(6.8548f, 18.3f, 6.5516f, 18.0372f, 6.2662f, 17.75f);
                        path.m(5.5273f, 17.0066f, 4.9494f, 16.1433f, 4.5325f, 15.1602f);
                        path.m(4.1156f, 14.1772f, 3.9071f, 13.1239f, 3.9071f, 12.0004f);
                        path.m(3.9071f, 10.8769f, 4.1135f, 9.8236f, 4.5263f, 8.8405f);
                        path.m(4.9391f, 7.8575f, 5.515f, 6.9942f, 6.2539f, 6.2507f);
                        path.m(6.9928f, 5.5072f, 7.8514f, 4.9268f, 8.8297f, 4.5097f);
                        path.m(9.6482f, 4.1607f, 10.5171f, 3.9576f, 11.4367f, 3.9006f);
                        path.t(11.5898f, 5.424f);
                        path.t(15.7822f, 6.783f);
                        path.t(17.1588f, 5.7324f);
                        path.m(17.3555f, 5.8953f, 17.5451f, 6.0681f, 17.7276f, 6.2507f);
                        path.m(18.4706f, 6.9942f, 19.0526f, 7.8575f, 19.4737f, 8.8405f);
                        path.m(19.8947f, 9.8236f, 20.1053f, 10.8769f, 20.1053f, 12.0004f);
                        path.m(20.1053f, 13.1239f, 19.8968f, 14.1772f, 19.4799f, 15.1602f);
                        path.m(19.0629f, 16.1433f, 18.485f, 17.0066f, 17.7461f, 17.75f);
                        path.m(17.0072f, 18.4935f, 16.1465f, 19.0739f, 15.1641f, 19.4911f);
                        path.m(14.2895f, 19.8624f, 13.3561f, 20.0685f, 12.3638f, 20.1093f);
                        VectorPathSegments.appendSegment(path, 5.2565f, 7.9369f, 4.0898f, 12.1035f);
                        path.t(6.6283f, 14.4369f);
                        path.t(10.1668f, 11.501f);
                        VectorPathOutline.finishSegment(path, 9.0257f, 7.5651f, 5.2565f, 7.9369f);
                        path.v(13.7308f, 12.975f);
                        path.t(16.7436f, 10.0391f);
                        path.t(19.718f, 12.3853f);
                        path.t(18.3462f, 16.475f);
                        VectorPathOutline.finishSegment(path, 14.4872f, 16.9878f, 13.7308f, 12.975f);
                        // The group opened at the start of this block is closed right after its
                        // single path is appended, before buildVector runs.
                        VectorBuilder.appendPath(vectorBuilder, path.a, 1, colorFill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f);
                        vectorBuilder.closeGroup();
                        updateCachedField = vectorBuilder.buildVector();
                        Renderer.cachedAboutIcon = updateCachedField;
                    }
                    // Only the version row uses TitledSectionWithLabel, which also takes the
                    // subtitle string. Every later row goes through TitledSection.
                    ObfuscatedUtils.TitledSectionWithLabel(strStringResource, strConcat, updateCachedField, function06, composerImpl, 36);
                    String strStringResource2 = StringResources.stringResource(composerImpl, R.string.about_privacy_title);
                    // Each icon has its own static field spread across several classes: Renderer
                    // twice, plus AppUtils4, UiUtils, ChatBody and NewsScreen. Pointing two rows
                    // at one field would make both draw whichever vector was built first.
                    bi5 updateCachedField2 = AppUtils4.spareIcon;
                    if (updateCachedField2 == null) {
                        VectorBuilder vectorBuilder2 = new VectorBuilder("Outlined.Policy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        PathNodeList emptyPaths2 = VectorDefaults.emptyPaths;
                        ColorFill colorFill2 = new ColorFill(ColorValue.defaultColor);
                        gc0 path2 = new gc0((byte) 3);
                        path2.v(12.0f, 1.0f);
                        path2.t(3.0f, 5.0f);
                        path2.C(6.0f);
                        path2.n(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        path2.n(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        path2.B(5.0f);
                        path2.t(12.0f, 1.0f);
                        path2.l();
                        path2.v(19.0f, 11.0f);
                        path2.n(0.0f, 1.85f, -0.51f, 3.65f, -1.38f, 5.21f);
                        path2.u(-1.45f, -1.45f);
                        path2.n(1.29f, -1.94f, 1.07f, -4.58f, -0.64f, -6.29f);
                        path2.n(-1.95f, -1.95f, -5.12f, -1.95f, -7.07f, 0.0f);
                        path2.n(-1.95f, 1.95f, -1.95f, 5.12f, 0.0f, 7.07f);
                        path2.n(1.71f, 1.71f, 4.35f, 1.92f, 6.29f, 0.64f);
                        path2.u(1.72f, 1.72f);
                        path2.n(-1.19f, 1.42f, -2.73f, 2.51f, -4.47f, 3.04f);
                        path2.m(7.98f, 19.69f, 5.0f, 15.52f, 5.0f, 11.0f);
                        path2.B(6.3f);
                        path2.u(7.0f, -3.11f);
                        path2.u(7.0f, 3.11f);
                        path2.B(11.0f);
                        path2.l();
                        path2.v(12.0f, 15.0f);
                        path2.n(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                        path2.y(1.34f, -3.0f, 3.0f, -3.0f);
                        path2.y(3.0f, 1.34f, 3.0f, 3.0f);
                        path2.x(13.66f, 15.0f, 12.0f, 15.0f);
                        path2.l();
                        VectorBuilder.appendPath(vectorBuilder2, path2.a, 0, colorFill2, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        // The chained assignment stores the built vector in AppUtils4.spareIcon
                        // and uses that same object for this row.
                        updateCachedField2 = AppUtils4.spareIcon = vectorBuilder2.buildVector();
                    }
                    // The callback comes from arg1. The two nulls leave the fourth and fifth
                    // parameters empty, and only the casino row below fills the fifth.
                    ObfuscatedUtils.TitledSection(strStringResource2, updateCachedField2, function07, null, null, composerImpl, 0, 50);
                    String strStringResource3 = StringResources.stringResource(composerImpl, R.string.play_live_news_title);
                    bi5 updateCachedField3 = UiUtils.cachedIconB;
                    if (updateCachedField3 == null) {
                        VectorBuilder vectorBuilder3 = new VectorBuilder("Outlined.FavoriteBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        PathNodeList emptyPaths3 = VectorDefaults.emptyPaths;
                        ColorFill colorFill3 = new ColorFill(ColorValue.defaultColor);
                        gc0 path3 = VectorPathOutline.startAt(16.5f, 3.0f);
                        path3.n(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f);
                        path3.m(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f);
                        path3.m(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f);
                        path3.n(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f);
                        path3.t(12.0f, 21.35f);
                        path3.u(1.45f, -1.32f);
                        path3.m(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f);
                        path3.m(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f);
                        path3.l();
                        path3.v(12.1f, 18.55f);
                        path3.u(-0.1f, 0.1f);
                        path3.u(-0.1f, -0.1f);
                        path3.m(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f);
                        path3.m(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f);
                        path3.n(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f);
                        path3.s(1.87f);
                        path3.m(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f);
                        path3.n(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f);
                        path3.n(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f);
                        path3.l();
                        VectorBuilder.appendPath(vectorBuilder3, path3.a, 0, colorFill3, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        updateCachedField3 = vectorBuilder3.buildVector();
                        UiUtils.cachedIconB = updateCachedField3;
                    }
                    // The live-news row takes its callback from arg2 and otherwise matches the
                    // privacy-policy row's call shape and trailing integers.
                    ObfuscatedUtils.TitledSection(strStringResource3, updateCachedField3, function08, null, null, composerImpl, 0, 50);
                    String strStringResource4 = StringResources.stringResource(composerImpl, R.string.title_chat);
                    // Same build-once pattern as above, keyed on ChatBody.cachedChatIcon.
                    bi5 cachedChatIcon = ChatBody.cachedChatIcon;
                    if (cachedChatIcon == null) {
                        VectorBuilder vectorBuilder4 = new VectorBuilder("Outlined.ChatBubbleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        PathNodeList emptyPaths4 = VectorDefaults.emptyPaths;
                        ColorFill colorFill4 = new ColorFill(ColorValue.defaultColor);
                        gc0 path4 = VectorPathSegments.startSegment(20.0f, 2.0f, 4.0f, 2.0f);
                        path4.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path4.C(18.0f);
                        path4.u(4.0f, -4.0f);
                        path4.s(14.0f);
                        path4.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path4.t(22.0f, 4.0f);
                        path4.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        VectorPathSegments.appendSegment(path4, 20.0f, 16.0f, 6.0f, 16.0f);
                        path4.u(-2.0f, 2.0f);
                        path4.t(4.0f, 4.0f);
                        path4.s(16.0f);
                        path4.C(12.0f);
                        path4.l();
                        VectorBuilder.appendPath(vectorBuilder4, path4.a, 0, colorFill4, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        cachedChatIcon = vectorBuilder4.buildVector();
                        ChatBody.cachedChatIcon = cachedChatIcon;
                    }
                    // The chat row takes its callback from arg3.
                    ObfuscatedUtils.TitledSection(strStringResource4, cachedChatIcon, function09, null, null, composerImpl, 0, 50);
                    String strStringResource5 = StringResources.stringResource(composerImpl, R.string.title_rate_us);
                    // The star icon comes from a getter on AppUtils4 instead of an inline null
                    // check, so any reuse of it is decided inside that getter.
                    bi5 starOutlineIcon = AppUtils4.getStarOutlineIcon();
                    // The rate-us row takes its callback from arg4. It is the last row drawn
                    // without a condition.
                    ObfuscatedUtils.TitledSection(strStringResource5, starOutlineIcon, function010, null, null, composerImpl, 0, 50);
                    // The privacy row appears only while playBackAllowed, collected through
                    // collectLifecycleState, currently holds true. The flag is read again on each
                    // pass, so the row can appear or vanish between passes.
                    if (((Boolean) UiHelpers.collectLifecycleState((StateSource) syncStateHolder.getStateFlows().playbackState.playBackAllowed, composerImpl, 0).getValue()).booleanValue()) {
                        // Both branches of this condition call c0 with different constants
                        // followed by q(false). The call sequence therefore stays paired whether
                        // or not the row is drawn.
                        composerImpl.c0(-851238791);
                        String strStringResource6 = StringResources.stringResource(composerImpl, R.string.title_privacy);
                        bi5 updateCachedField4 = NewsScreen.cachedIconOne;
                        if (updateCachedField4 == null) {
                            VectorBuilder vectorBuilder5 = new VectorBuilder("Outlined.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            PathNodeList emptyPaths5 = VectorDefaults.emptyPaths;
                            ColorFill colorFill5 = new ColorFill(ColorValue.defaultColor);
                            gc0 path5 = new gc0((byte) 3);
                            path5.v(12.0f, 3.19f);
                            path5.u(7.0f, 3.11f);
                            path5.B(11.0f);
                            path5.n(0.0f, 4.52f, -2.98f, 8.69f, -7.0f, 9.93f);
                            path5.m(7.98f, 19.69f, 5.0f, 15.52f, 5.0f, 11.0f);
                            path5.B(6.3f);
                            path5.t(12.0f, 3.19f);
                            path5.v(12.0f, 1.0f);
                            path5.t(3.0f, 5.0f);
                            path5.C(6.0f);
                            path5.n(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                            path5.n(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                            path5.B(5.0f);
                            VectorPathOutline.finishSegment(path5, 12.0f, 1.0f, 12.0f, 1.0f);
                            path5.v(11.0f, 7.0f);
                            path5.s(2.0f);
                            path5.C(2.0f);
                            path5.s(-2.0f);
                            path5.B(7.0f);
                            path5.l();
                            path5.v(11.0f, 11.0f);
                            path5.s(2.0f);
                            path5.C(6.0f);
                            path5.s(-2.0f);
                            path5.B(11.0f);
                            path5.l();
                            VectorBuilder.appendPath(vectorBuilder5, path5.a, 0, colorFill5, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                            updateCachedField4 = vectorBuilder5.buildVector();
                            NewsScreen.cachedIconOne = updateCachedField4;
                        }
                        // The conditional privacy row uses the callback from arg6, the last
                        // parameter of the kind 5 constructor.
                        ObfuscatedUtils.TitledSection(strStringResource6, updateCachedField4, function011, null, null, composerImpl, 0, 50);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-851056201);
                        composerImpl.q(false);
                    }
                    // The casino row depends on a separate flag, drmCapabilities from drmState,
                    // checked independently of the privacy row. Either row, both or neither may
                    // appear.
                    if (((Boolean) UiHelpers.collectLifecycleState((ReadonlyStateSource) syncStateHolder.getStateFlows().drmState.drmCapabilities, composerImpl, 0).getValue()).booleanValue()) {
                        // As with the privacy row, each branch pairs a c0 call, with its own
                        // constant, with a q(false) call.
                        composerImpl.c0(-850900705);
                        String strStringResource7 = StringResources.stringResource(composerImpl, R.string.casino_title);
                        bi5 updateCachedField5 = Renderer.cachedCasinoIcon;
                        if (updateCachedField5 == null) {
                            // This icon is the only one assembled from six paths: the outline
                            // built with path6, then five separate dot paths.
                            VectorBuilder vectorBuilder6 = new VectorBuilder("Outlined.Casino", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            PathNodeList emptyPaths6 = VectorDefaults.emptyPaths;
                            long defaultColor = ColorValue.defaultColor;
                            ColorFill colorFill6 = new ColorFill(defaultColor);
                            gc0 path6 = VectorPathSegments.startSegment(19.0f, 3.0f, 5.0f, 3.0f);
                            path6.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path6.C(14.0f);
                            path6.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path6.s(14.0f);
                            path6.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path6.t(21.0f, 5.0f);
                            path6.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            VectorPathSegments.appendSegment(path6, 19.0f, 19.0f, 5.0f, 19.0f);
                            path6.t(5.0f, 5.0f);
                            path6.s(14.0f);
                            path6.C(14.0f);
                            path6.l();
                            VectorBuilder.appendPath(vectorBuilder6, path6.a, 0, colorFill6, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                            // Five dots, each a full circle drawn as two half arcs.
                            ColorFill dotFill = new ColorFill(defaultColor);
                            ArrayList dotNodes = new ArrayList<>(32);
                            // Each dot starts at its centre, moves 1.5 left, then two arcs of
                            // radius 1.5 shift x by +3 and then -3, ending back where they began.
                            // For centre (7.5, 16.5) the circle spans x 6 to 9.
                            dotNodes.add(new MoveNode(7.5f, 16.5f));
                            dotNodes.add(new RelativeMoveNode(-1.5f, 0.0f));
                            dotNodes.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            dotNodes.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            VectorBuilder.appendPath(vectorBuilder6, dotNodes, 0, dotFill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                            ColorFill dotFill2 = new ColorFill(defaultColor);
                            // The five centres are the corners of the square from 7.5 to 16.5 on
                            // both axes, plus its midpoint (12, 12).
                            ArrayList dotNodes2 = new ArrayList<>(32);
                            dotNodes2.add(new MoveNode(7.5f, 7.5f));
                            dotNodes2.add(new RelativeMoveNode(-1.5f, 0.0f));
                            dotNodes2.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            dotNodes2.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            VectorBuilder.appendPath(vectorBuilder6, dotNodes2, 0, dotFill2, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                            ColorFill dotFill3 = new ColorFill(defaultColor);
                            ArrayList dotNodes3 = new ArrayList<>(32);
                            dotNodes3.add(new MoveNode(12.0f, 12.0f));
                            dotNodes3.add(new RelativeMoveNode(-1.5f, 0.0f));
                            dotNodes3.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            dotNodes3.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            VectorBuilder.appendPath(vectorBuilder6, dotNodes3, 0, dotFill3, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                            ColorFill dotFill4 = new ColorFill(defaultColor);
                            ArrayList dotNodes4 = new ArrayList<>(32);
                            dotNodes4.add(new MoveNode(16.5f, 16.5f));
                            dotNodes4.add(new RelativeMoveNode(-1.5f, 0.0f));
                            dotNodes4.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            dotNodes4.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            VectorBuilder.appendPath(vectorBuilder6, dotNodes4, 0, dotFill4, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                            ColorFill dotFill5 = new ColorFill(defaultColor);
                            ArrayList dotNodes5 = new ArrayList<>(32);
                            dotNodes5.add(new MoveNode(16.5f, 7.5f));
                            dotNodes5.add(new RelativeMoveNode(-1.5f, 0.0f));
                            dotNodes5.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                            dotNodes5.add(new RelativeArcNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                            VectorBuilder.appendPath(vectorBuilder6, dotNodes5, 0, dotFill5, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                            // Built only after all six appendPath calls, so every dot is part of
                            // the cached vector.
                            updateCachedField5 = vectorBuilder6.buildVector();
                            Renderer.cachedCasinoIcon = updateCachedField5;
                        }
                        // g is called with syncStateHolder, and P's result is compared with m12.a.
                        // A new DispatchAction(syncStateHolder, 8) is created and passed to m0
                        // only when g returns true or P yields m12.a. Otherwise the object P
                        // returned is reused as the click callback.
                        boolean zChanged5 = composerImpl.g(syncStateHolder);
                        Object objRememberedValue5 = composerImpl.P();
                        if (zChanged5 || objRememberedValue5 == m12.a) {
                            objRememberedValue5 = new DispatchAction(syncStateHolder, (byte) 8);
                            composerImpl.m0(objRememberedValue5);
                        }
                        // This is the only row that fills the fifth parameter, with a value from
                        // ZoomableCrop2.rememberValueHolder wrapping
                        // ScreenContentLambda2(syncStateHolder, 4). It also passes different
                        // trailing integers from the other TitledSection calls.
                        ObfuscatedUtils.TitledSection(strStringResource7, updateCachedField5, (Function0) objRememberedValue5, null, ZoomableCrop2.rememberValueHolder(-482434708, true, new ScreenContentLambda2(syncStateHolder, (byte) 4), composerImpl), composerImpl, 196608, 18);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-850385609);
                        composerImpl.q(false);
                    }
                } else {
                    // Reached when S returns false: only V runs on this pass.
                    composerImpl.V();
                }
                // Kind 5 returns Unit whichever branch of the S check ran.
                return Unit.INSTANCE;
            case 6:
                Object arg15 = this.arg1;
                Object arg25 = this.arg2;
                Object arg55 = this.arg5;
                Object arg35 = this.arg3;
                Object arg65 = this.arg6;
                Object arg45 = this.arg4;
                Object arg75 = this.arg7;
                TeamState teamState = (TeamState) arg15;
                kh0 lazyItemScope3 = (kh0) arg25;
                Modifier2 modifier26 = (Modifier2) arg55;
                ContentModifier contentModifier2 = (ContentModifier) arg35;
                Function1 function16 = (Function1) arg65;
                Function1 function17 = (Function1) arg45;
                Function2 function22 = (Function2) arg75;
                o12 composer7 = (o12) p1;
                // Cases 6 and 7 read slots in the order of the byte-taking constructor with
                // ContentModifier and two Function1 parameters. The Function2 in arg7 is passed
                // last.
                MiscUtils.renderPlayerStats(teamState, lazyItemScope3, modifier26, contentModifier2, function16, function17, function22, composer7, n39.Z(385));
                return Unit.INSTANCE;
            case 7:
                Object arg16 = this.arg1;
                Object arg26 = this.arg2;
                Object arg56 = this.arg5;
                Object arg36 = this.arg3;
                Object arg66 = this.arg6;
                Object arg46 = this.arg4;
                Object arg76 = this.arg7;
                CachingNetworkScope cachingNetworkScope = (CachingNetworkScope) arg16;
                kh0 lazyItemScope4 = (kh0) arg26;
                Modifier2 modifier27 = (Modifier2) arg56;
                ContentModifier contentModifier3 = (ContentModifier) arg36;
                Function1 function18 = (Function1) arg66;
                Function1 function19 = (Function1) arg46;
                Function2 function23 = (Function2) arg76;
                o12 composer8 = (o12) p1;
                // Same slot layout as case 6, passed to renderScreenWithState instead of
                // renderPlayerStats.
                AppUtils9.renderScreenWithState(cachingNetworkScope, lazyItemScope4, modifier27, contentModifier3, function18, function19, function23, composer8, n39.Z(385));
                return Unit.INSTANCE;
            // Handles every kind outside 0 to 7. The constructors that take a byte store it
            // without a range check, so any such value ends up here.
            default:
                Object arg17 = this.arg1;
                Object arg27 = this.arg2;
                Object arg37 = this.arg3;
                Object arg47 = this.arg4;
                Object arg77 = this.arg7;
                Object arg57 = this.arg5;
                Object arg67 = this.arg6;
                SyncStateHolder syncStateHolder2 = (SyncStateHolder) arg17;
                kh0 lazyItemScope5 = (kh0) arg27;
                kh0 lazyItemScope6 = (kh0) arg37;
                kh0 lazyItemScope7 = (kh0) arg47;
                kh0 lazyItemScope8 = (kh0) arg77;
                Modifier2 modifier28 = (Modifier2) arg57;
                Function1 function110 = (Function1) arg67;
                o12 composer9 = (o12) p1;
                // The four kh0 values come from arg2, arg3, arg4 and arg7 in that order, matching
                // the Object parameters of the constructor that takes four of them.
                SharedHelpers.TradeActionButtons(syncStateHolder2, lazyItemScope5, lazyItemScope6, lazyItemScope7, lazyItemScope8, modifier28, function110, composer9, n39.Z(1));
                return Unit.INSTANCE;
        }
    }
}
