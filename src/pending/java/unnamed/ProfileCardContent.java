/*
 * A composable body with two layouts, chosen by a selector that each constructor fixes. Selector 0
 * builds a column with a weighted lazy list, a summary, options and, while visibleState is true, a
 * row with image info and a submit button. Selector 1 builds a header box with a dimmed async
 * image, a match card and an icon button, then expert details, then a horizontally scrolling row
 * of edit and optional vote buttons. The nine Object fields are untyped slots that each branch
 * casts back in its own way. Callbacks are cached in composer slots and rebuilt only when a keyed
 * input reports a change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds two composable bodies; {@code selector} picks which one {@link #invoke} renders.
 */
public final class ProfileCardContent implements ThreeArgFunction {

    /**
     * The MutableState constructor sets 0 and the ResultData constructor sets 1. invoke sends any
     * value other than 0 to the second layout through its default branch.
     */
    public final byte selector;
    /**
     * These slots hold different types in each layout, so each constructor and its switch branch
     * must agree on which argument lands in which field.
     */
    public final Object dataState;
    public final Object errorState;
    public final Object loadingState;
    public final Object retryState;
    public final Object onRetry;
    public final Object onItemClick;
    public final Object selectedState;
    public final Object visibleState;
    public final Object scrollState;

    /**
     * The argument order differs from the field order here. The seventh argument is stored in
     * onRetry, the eighth (a VoteInfo) in onItemClick and the ninth in scrollState, and the
     * default branch reads them back from those fields.
     */
    public ProfileCardContent(ResultData dataState, Match errorState, Function1 loadingState, Function0 retryState, ExpertSelection selectedState, Function1 visibleState, Function1 onRetry, VoteInfo onItemClick, Function1 scrollState) {
        this.selector = 1;
        this.dataState = dataState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.retryState = retryState;
        this.selectedState = selectedState;
        this.visibleState = visibleState;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.scrollState = scrollState;
    }

    /**
     * All four MutableState arguments are read back as State. onRetry, onItemClick and scrollState
     * hold a PrefetchSession, a CoroutineScope2 and a ComposeRoot.
     */
    public ProfileCardContent(MutableState dataState, MutableState errorState, MutableState loadingState, MutableState retryState, PrefetchSession onRetry, CoroutineScope2 onItemClick, State selectedState, State visibleState, ComposeRoot scrollState) {
        this.selector = 0;
        this.dataState = dataState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.retryState = retryState;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.selectedState = selectedState;
        this.visibleState = visibleState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        // Any rememberedValue result equal to this sentinel means the slot holds nothing yet, so
        // the value is built and stored.
        PreferencesSerializer emptySlot = ComposeRuntime.emptySlot;
        Composer p2 = (Composer) a2;
        switch (this.selector) {
            case 0: {
                State dataState = (State) this.dataState;
                State errorState = (State) this.errorState;
                State loadingState = (State) this.loadingState;
                State retryState = (State) this.retryState;
                PrefetchSession onRetry = (PrefetchSession) this.onRetry;
                CoroutineScope2 onItemClick = (CoroutineScope2) this.onItemClick;
                State selectedState = (State) this.selectedState;
                State visibleState = (State) this.visibleState;
                ComposeRoot scrollState = (ComposeRoot) this.scrollState;
                InsetMeasure insetMeasure = (InsetMeasure) a1;
                int intValue = (Integer) a3;
                // If bits 1-2 (mask 6) carry nothing about a1, the composer is asked, and 4 is
                // recorded for a change or 2 for no change.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) p2).changed(insetMeasure) ? 4 : 2;
                }
                // The body may be skipped only when the bits under mask 0x13 equal 0x12. Flags of
                // 0x12 give false, while 0x14 masks to 0x10 and gives true.
                boolean shouldRender = (intValue & 0x13) != 18;
                ComposerImpl composer = (ComposerImpl) p2;
                // When this returns false the else branch calls skipToGroupEnd and emits nothing.
                if (composer.shouldExecute(intValue & 1, shouldRender)) {
                    float top = insetMeasure.top();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The outer column is pushed down by the inset's top value.
                    Modifier2 modifier = AppHelpers3.padding(modifierCompanion, 0.0F, top, 0.0F, 0.0F, 13).then(androidx.compose.foundation.layout.b.c);
                    VerticalArrangement topArrangement = Arrangements.top;
                    HorizontalAlignment startAlignment = Alignments.start;
                    ColumnMeasurePolicy columnPolicy = RememberPointer.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier2 rj = ComposeHelpers.materialize(composer, modifier);
                    // Every layout node here follows the same order. The policy, key hash, local
                    // map and materialized modifier are gathered first. Then startReusableNode
                    // runs, a node is created while inserting or reused otherwise, and the four
                    // setters are applied in this order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.R);
                    } else {
                        composer.useNode();
                    }
                    SetterBlock setterBlock = PreferencesSerializer.measurePolicySetter;
                    ComposeUtils.set(composer, columnPolicy, setterBlock);
                    SetterBlock setterBlock2 = PreferencesSerializer.localMapSetter;
                    ComposeUtils.set(composer, localMap, setterBlock2);
                    SetterBlock setterBlock3 = PreferencesSerializer.keyHashSetter;
                    ComposeUtils.set(composer, Integer.valueOf(keyHash), setterBlock3);
                    ComposeUtils.updateKeyHash(composer);
                    SetterBlock setterBlock4 = PreferencesSerializer.modifierSetter;
                    ComposeUtils.set(composer, rj, setterBlock4);
                    // The list takes a WeightModifier(1.0F, true) and then gets the theme
                    // background in a rectangle shape.
                    Modifier2 listModifier = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F).then(new WeightModifier(1.0F, true));
                    long listBackground = ColorTokens.current(composer).background;
                    Shape shape = FoundationWidgets.rectangleShape;
                    Modifier2 modifier2 = Backgrounds.background(listModifier, listBackground, shape);
                    ContentPadding m_3 = new ContentPadding(16.0F, 16.0F, 16.0F, 16.0F);
                    // Bitwise | rather than || makes every changed() call run on each pass. Each
                    // call reads and writes its own slot, so short-circuiting would misalign the
                    // slots that follow.
                    boolean listChanged = composer.changed(dataState) | composer.changed(errorState) | composer.changed(loadingState) | composer.changed(retryState) | composer.changed(onRetry) | composer.changedInstance(onItemClick) | composer.changed(selectedState) | composer.changed(visibleState);
                    Object valueA = composer.rememberedValue();
                    // If no input changed and a value is stored, the ListContent from the previous
                    // pass is kept.
                    if (listChanged || valueA == emptySlot) {
                        valueA = new ListContent(selectedState, dataState, errorState, loadingState, retryState, onRetry, onItemClick, visibleState);
                        composer.updateRememberedValue(valueA);
                    }
                    // The list content is padded by 16 on all four sides.
                    FoundationWidgets.lazyColumn(modifier2, null, m_3, null, null, null, false, null, (Function1) valueA, composer, 384, 506);
                    // The bottom section spans the surface colour, padded first by the inset's
                    // bottom value and then by 16 and 8.
                    Modifier2 modifier3 = AppHelpers3.padding(AppHelpers3.padding(Backgrounds.background(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F), ColorTokens.current(composer).surface, shape),
                            0.0F, 0.0F, 0.0F, insetMeasure.bottom(), 7), 0.0F, 16.0F, 0.0F, 8.0F, 5);
                    ColumnMeasurePolicy bottomPolicy = RememberPointer.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                    int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap2 = composer.currentLocalMap();
                    Modifier2 rj2 = ComposeHelpers.materialize(composer, modifier3);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.R);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, bottomPolicy, setterBlock);
                    ComposeUtils.set(composer, localMap2, setterBlock2);
                    NodeKeys.setKeyHash(keyHash2, composer, setterBlock3, composer);
                    ComposeUtils.set(composer, rj2, setterBlock4);
                    // errorState is read twice, once as the profile and once for its timestamp.
                    // The timestamp becomes null when the state holds null.
                    NullableConfig config = (NullableConfig) dataState.getValue();
                    TeamScope profileState = (TeamScope) errorState.getValue();
                    TeamScope v24 = (TeamScope) errorState.getValue();
                    Instant2 guideLink = v24 != null ? v24.timestamp : null;
                    Modifier2 rj3 = AppHelpers3.paddingSymmetric(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F), 16.0F, 0.0F, 2);
                    // Five inputs key the summary's click action, and a change to any of them
                    // rebuilds the HeaderClickAction.
                    boolean summaryChanged = composer.changed(errorState) | composer.changed(dataState) | composer.changedInstance(scrollState) | composer.changedInstance(onItemClick) | composer.changed(onRetry);
                    Object valueB = composer.rememberedValue();
                    if (summaryChanged || valueB == emptySlot) {
                        valueB = new HeaderClickAction(errorState, dataState, scrollState, onItemClick, onRetry, (byte) 4);
                        composer.updateRememberedValue(valueB);
                    }
                    FormSections.summary(config, profileState, guideLink, rj3, (Function0) valueB, composer, 3072);
                    Object object_3 = composer.rememberedValue();
                    // This cache has no change keys. The derived state over a StateReader of
                    // loadingState is built on the first pass and reused afterwards.
                    if (object_3 == emptySlot) {
                        object_3 = RememberHelper.derivedStateOf(new StateReader(loadingState, (byte) 3));
                        composer.updateRememberedValue(object_3);
                    }
                    State derivedState = (State) object_3;
                    // The content returned here is one of the keys of the select action below.
                    ThreeArgFunction content = CommonWidgets.rememberContent(onRetry, composer, 0);
                    Modifier2 d0 = AppHelpers3.padding(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                    boolean selectChanged = composer.changedInstance(content) | composer.changedInstance(onItemClick) | composer.changed(onRetry);
                    Object object_5 = composer.rememberedValue();
                    if (selectChanged || object_5 == emptySlot) {
                        object_5 = new SelectAction(content, onItemClick, onRetry, (byte) 11);
                        composer.updateRememberedValue(object_5);
                    }
                    // The options section reads the derived state and sits 8 below the summary.
                    FormSections.options(derivedState, d0, (Function1) object_5, composer, 54, 0);
                    // Each branch opens a replace group with its own key, so the composer keeps
                    // the shown and hidden shapes apart.
                    if ((Boolean) visibleState.getValue()) {
                        composer.startReplaceGroup(179730890);
                        Unit invalidAction = Unit.INSTANCE;
                        // The effect gets Unit as its key, which never differs between passes.
                        // Only the remembered CoroutineTask6 block is rebuilt, when retryState or
                        // onRetry changes.
                        boolean effectChanged = composer.changed(retryState) | composer.changed(onRetry);
                        Object object_6 = composer.rememberedValue();
                        if (effectChanged || object_6 == emptySlot) {
                            object_6 = new CoroutineTask6(retryState, onRetry, null, (byte) 7);
                            composer.updateRememberedValue(object_6);
                        }
                        ColorKt.launchedEffect(composer, invalidAction, (Function2) object_6);
                        Modifier2 roundLeft = AppHelpers3.padding(modifierCompanion, 16.0F, 8.0F, 16.0F, 0.0F, 8);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        // The row lays its children out from the start and centres them
                        // vertically.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap3 = composer.currentLocalMap();
                        Modifier2 rj4 = ComposeHelpers.materialize(composer, roundLeft);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.R);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(composer, rowPolicy, setterBlock);
                        ComposeUtils.set(composer, localMap3, setterBlock2);
                        NodeKeys.setKeyHash(keyHash3, composer, setterBlock3, composer);
                        ComposeUtils.set(composer, rj4, setterBlock4);
                        // retryState may hold null. imageUiState is then null, which the info row
                        // receives as is and the button test below handles.
                        ModelState uiToggleState = (ModelState) retryState.getValue();
                        ImageInfo imageUiState;
                        if (uiToggleState != null) {
                            imageUiState = uiToggleState.imageInfo;
                        } else {
                            imageUiState = null;
                        }
                        AppHelpers4.imageInfoRow(imageUiState, AppHelpers3.padding(modifierCompanion, 0.0F, 0.0F, 12.0F, 0.0F, 11).then(new WeightModifier(1.0F, true)), composer, 0);
                        // The current Context is one of the keys of the submit action.
                        Context context = (Context) composer.consume(ContextKey.localContext);
                        boolean submitChanged = composer.changedInstance(onItemClick) | composer.changed(onRetry) | composer.changedInstance(scrollState) | composer.changedInstance(context);
                        Object object_7 = composer.rememberedValue();
                        if (submitChanged || object_7 == emptySlot) {
                            object_7 = new ContextAction(onItemClick, onRetry, scrollState, context, (byte) 3);
                            composer.updateRememberedValue(object_7);
                        }
                        // The button is enabled only when image info exists and both ready and
                        // enabled are true. For example, ready true with enabled false keeps it
                        // disabled.
                        ColorKt.button((Function0) object_7, null, imageUiState != null && imageUiState.ready && imageUiState.enabled, null, ButtonStyles.primaryColors(composer), null, null, null,
                                ButtonLabels.submit, composer, 805306368, 490);
                        // end(true) closes the row node, and end(false) closes replace group
                        // 179730890.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // The hidden branch opens an empty group so both branches leave the same
                        // group nesting.
                        composer.startReplaceGroup(181391498);
                        composer.end(false);
                    }
                    // These close the bottom column node and then the outer column node, in
                    // reverse of the order they were opened.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any selector other than 0, which means 1 from the ResultData
            // constructor.
            default: {
                ResultData expertState2 = (ResultData) this.dataState;
                final Match parsedInfo2 = (Match) this.errorState;
                Function1 onViewMatchClicked2 = (Function1) this.loadingState;
                Function0 onExpertCardClicked2 = (Function0) this.retryState;
                ExpertSelection selectedExpertUiState2 = (ExpertSelection) this.selectedState;
                Function1 onPowerRankingClicked2 = (Function1) this.visibleState;
                // Declared final so the anonymous Function0 below can capture it together with
                // parsedInfo2.
                final Function1 onEditClicked = (Function1) this.onRetry;
                VoteInfo vote = (VoteInfo) this.onItemClick;
                Function1 onVoteClicked = (Function1) this.scrollState;
                int intValue3 = (Integer) a3;
                // The mask is 0x11 and the target is 16, and no a1 bit is consulted because a1 is
                // never read here. Flags 0x10 give false and 0x11 give true.
                boolean shouldRender = (intValue3 & 0x11) != 16;
                ComposerImpl composer = (ComposerImpl) p2;
                if (composer.shouldExecute(intValue3 & 1, shouldRender)) {
                    VerticalArrangement topArrangement = Arrangements.top;
                    HorizontalAlignment startAlignment = Alignments.start;
                    ColumnMeasurePolicy columnPolicy = RememberPointer.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    ModifierCompanion c_3 = ModifierCompanion.INSTANCE;
                    // The outer column's modifier is the bare ModifierCompanion.
                    Modifier2 rj5 = ComposeHelpers.materialize(composer, c_3);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.R);
                    } else {
                        composer.useNode();
                    }
                    SetterBlock setterBlock5 = PreferencesSerializer.measurePolicySetter;
                    ComposeUtils.set(composer, columnPolicy, setterBlock5);
                    SetterBlock setterBlock6 = PreferencesSerializer.localMapSetter;
                    ComposeUtils.set(composer, localMap, setterBlock6);
                    SetterBlock setterBlock7 = PreferencesSerializer.keyHashSetter;
                    ComposeUtils.set(composer, Integer.valueOf(keyHash), setterBlock7);
                    ComposeUtils.updateKeyHash(composer);
                    SetterBlock setterBlock8 = PreferencesSerializer.modifierSetter;
                    ComposeUtils.set(composer, rj5, setterBlock8);
                    // The header box is padded by 24 in the bottom position.
                    Modifier2 d0_2 = AppHelpers3.padding(c_3, 0.0F, 0.0F, 0.0F, 24.0F, 7);
                    BoxPolicy boxPolicy = BoxFactory.boxMeasurePolicy(Alignments.topStart, false);
                    int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap2 = composer.currentLocalMap();
                    Modifier2 rj6 = ComposeHelpers.materialize(composer, d0_2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.R);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, boxPolicy, setterBlock5);
                    ComposeUtils.set(composer, localMap2, setterBlock6);
                    NodeKeys.setKeyHash(keyHash2, composer, setterBlock7, composer);
                    ComposeUtils.set(composer, rj6, setterBlock8);
                    ImageRequest imageRequest;
                    // With no expert state an empty group keeps the structure aligned, and
                    // asyncImage receives a null request.
                    if (expertState2 == null) {
                        composer.startReplaceGroup(-643937788);
                        composer.end(false);
                        imageRequest = null;
                    } else {
                        composer.startReplaceGroup(-297866851);
                        Context context = (Context) composer.consume(ContextKey.localContext);
                        String url = (String) ImageUrls.mediaUrl.invoke(expertState2.media);
                        // The request is rebuilt only when the URL derived from media changes. It
                        // crossfades over 500 and scales with FILL.
                        boolean urlChanged = composer.changed(url);
                        Object object_8 = composer.rememberedValue();
                        if (urlChanged || object_8 == emptySlot) {
                            ImageRequestBuilder builder = new ImageRequestBuilder(context);
                            builder.data = url;
                            builder.enableCrossfade();
                            builder.crossfadeMillis(500);
                            builder.scale = ImageScale.FILL;
                            object_8 = builder.build();
                            composer.updateRememberedValue(object_8);
                        }
                        imageRequest = (ImageRequest) object_8;
                        composer.end(false);
                    }
                    BoxScopeImpl boxScopeInstance = BoxScopeImpl.INSTANCE;
                    // The image matches the box's size, so the card and the button are drawn over
                    // it.
                    Modifier2 d_3 = boxScopeInstance.matchParentSize(c_3);
                    // One drawable resource id supplies all three painter arguments.
                    ImagePainter K_5 = PainterUtils.painterResource(2131231131, 0, composer);
                    ImagePainter K_6 = PainterUtils.painterResource(2131231131, 0, composer);
                    ImagePainter K_7 = PainterUtils.painterResource(2131231131, 0, composer);
                    // Black at alpha 0.5 is passed as the colour of the filter laid over the
                    // image.
                    long overlayColor = ColorState.withAlpha(0.5F, ColorState.black);
                    IteratorErrors.asyncImage(imageRequest, null, d_3, K_5, K_6, K_7, new BlendModeColorFilter2(16, overlayColor), composer, 299056, 6, 60352);
                    // The match card always gets parsedInfo2 wrapped as Loaded and sends its
                    // clicks to onViewMatchClicked2.
                    Loaded loaded = new Loaded(parsedInfo2);
                    Modifier2 cardModifier = AppHelpers3.padding(c_3, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    CardStyle cardStyle = CardStyles.style(506, composer, false);
                    CardColors cardColors = CardColorsFactory.cardColors(12607872, 107, composer);
                    MatchCards.matchCard(loaded, cardModifier, CardLayout.DEFAULT, onViewMatchClicked2, null, cardStyle, cardColors, composer, 432, 16);
                    // The icon button is aligned to the box's top end and calls
                    // onExpertCardClicked2.
                    CommonWidgets.iconButton(onExpertCardClicked2, boxScopeInstance.align(c_3, Alignments.topEnd), false, null, null, ProfileLambdas.iconContent, composer, 1572864, 60);
                    // Closes the header box, so the details column that follows is a sibling
                    // inside the outer column.
                    composer.end(true);
                    // The details column takes a WeightModifier(1.0F, false) with 16 horizontal
                    // padding.
                    Modifier2 rj7 = AppHelpers3.paddingSymmetric(new WeightModifier(1.0F, false), 16.0F, 0.0F, 2);
                    ColumnMeasurePolicy detailsPolicy = RememberPointer.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                    int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap3 = composer.currentLocalMap();
                    Modifier2 rj8 = ComposeHelpers.materialize(composer, rj7);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.R);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, detailsPolicy, setterBlock5);
                    ComposeUtils.set(composer, localMap3, setterBlock6);
                    NodeKeys.setKeyHash(keyHash3, composer, setterBlock7, composer);
                    ComposeUtils.set(composer, rj8, setterBlock8);
                    // Without a selected expert, a scrollable message is shown. With one, a label,
                    // a scrollable title and an optional details row are shown.
                    if (selectedExpertUiState2 == null) {
                        composer.startReplaceGroup(2075557622);
                        String value = StringResources.stringResource(composer, 2131821572);
                        Modifier2 messageModifier = ComposeHelpers.scroll(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingSymmetric(c_3, 0.0F, 24.0F, 1), 1.0F)
                                .then(new WeightModifier(1.0F, false)), ComposeHelpers.rememberScrollState(composer), null, true, true);
                        long textColor = ColorTokens.current(composer).onSurface;
                        TextAlignment alignment = new TextAlignment(3);
                        TextWidgets.text(value, messageModifier, textColor, 0L, null, 0L, alignment, 0L, 0, false, 0, 0, null, TextStyles.body, composer, 0, 0, 130040);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(2076034061);
                        String value2 = StringResources.stringResource(composer, 2131821571);
                        Modifier2 labelModifier = AppHelpers3.padding(c_3, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                        long textColor = ColorTokens.current(composer).onSurface;
                        TextWidgets.text(value2, labelModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.label, composer, 48, 0, 131064);
                        TextWidgets.text(selectedExpertUiState2.title, ComposeHelpers.scroll(new WeightModifier(1.0F, false), ComposeHelpers.rememberScrollState(composer), null, true, true), ColorTokens.current(composer).onSurface, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, TextStyles.title, composer, 0, 0, 131064);
                        Expert2 currentExpertDetails = selectedExpertUiState2.details;
                        // With no details an empty group is opened so the group keys stay
                        // balanced.
                        if (currentExpertDetails == null) {
                            composer.startReplaceGroup(2076566082);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(2076566083);
                            long j2 = currentExpertDetails.id;
                            String title = currentExpertDetails.title;
                            String subtitle = currentExpertDetails.subtitle;
                            String name = currentExpertDetails.name;
                            // When both are present they go to ResourceUtils.concat with a space
                            // between them. When only name exists it replaces subtitle. Otherwise
                            // subtitle stays as it was and may be null.
                            if (subtitle != null && name != null) {
                                subtitle = ResourceUtils.concat(subtitle, " ", name);
                            } else if (name != null) {
                                subtitle = name;
                            }
                            // Clicks on the expert row go to onPowerRankingClicked2, which
                            // receives whatever the row passes.
                            ExpertRows.expertRow(j2, title, subtitle, AppHelpers3.padding(c_3, 0.0F, 20.0F, 0.0F, 4.0F, 5), onPowerRankingClicked2, composer, 3072);
                            composer.end(false);
                        }
                        // Closes replace group 2076034061. The details group inside it was already
                        // closed.
                        composer.end(false);
                    }
                    // Closes the details column node.
                    composer.end(true);
                    // The action row scrolls horizontally, is centred, and spaces its buttons 16
                    // apart.
                    Modifier2 kv = AppHelpers3.paddingSymmetric(ComposeHelpers.horizontalScroll(c_3, ComposeHelpers.rememberScrollState(composer), null, 14), 16.0F, 0.0F, 2);
                    HorizontalAlignment cv = Alignments.centerHorizontally;
                    Modifier2 modifier4 = AppHelpers3.paddingSymmetric(kv.then(new HorizontalAlignModifier(cv)), 0.0F, 24.0F, 1);
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(16.0F, true, new SpacingAlignment((byte) 0)), Alignments.centerVertically, composer, 54);
                    int keyHash4 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap4 = composer.currentLocalMap();
                    Modifier2 rj10 = ComposeHelpers.materialize(composer, modifier4);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.R);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, rowPolicy, setterBlock5);
                    ComposeUtils.set(composer, localMap4, setterBlock6);
                    NodeKeys.setKeyHash(keyHash4, composer, setterBlock7, composer);
                    ComposeUtils.set(composer, rj10, setterBlock8);
                    // Keying on both inputs means a new match or a new handler rebuilds the
                    // closure, so it never calls with a stale parsedInfo2.
                    boolean editChanged = composer.changed(onEditClicked) | composer.changed(parsedInfo2);
                    Object valueC = composer.rememberedValue();
                    if (editChanged || valueC == emptySlot) {
                        valueC = new Function0() {
                            @Override
                            public final Object invoke() {
                                onEditClicked.invoke(parsedInfo2);
                                return Unit.INSTANCE;
                            }
                        };
                        composer.updateRememberedValue(valueC);
                    }
                    Function0 onEdit = (Function0) valueC;
                    ColorKt.outlinedButton(onEdit, null, false, null, ButtonStyles.outlinedColors(0L, ColorTokens.current(composer).primary, composer, 13), FoundationWidgets.border(1.0F, ColorTokens.current(composer).primary),
                            new ContentPadding(12.0F, 6.0F, 12.0F, 6.0F), ProfileLambdas.editButtonLabel, composer, 817889280, 302);
                    // The vote button is composed only when vote is not null. Otherwise an empty
                    // group keeps the structure aligned.
                    if (vote != null) {
                        composer.startReplaceGroup(-1097918395);
                        boolean voteChanged = composer.changed(onVoteClicked) | composer.changed(vote);
                        Object valueD = composer.rememberedValue();
                        // The VoteAction and the button label are both built from the same vote.
                        // The action is rebuilt when onVoteClicked or vote changes.
                        if (voteChanged || valueD == emptySlot) {
                            valueD = new VoteAction(onVoteClicked, vote, (byte) 0);
                            composer.updateRememberedValue(valueD);
                        }
                        ColorKt.outlinedButton((Function0) valueD, null, false, null, ButtonStyles.outlinedColors(0L, ColorTokens.current(composer).primary, composer, 13),
                                FoundationWidgets.border(1.0F, ColorTokens.current(composer).primary), new ContentPadding(12.0F, 6.0F, 12.0F, 6.0F),
                                ComposeHelpers.composableLambda(-1260488218, true, new ComposeLambdaBody(vote, (byte) 6), composer), composer, 817889280, 302);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1096832465);
                        composer.end(false);
                    }
                    // These close the action row and then the outer column, in reverse of the
                    // order they were opened.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
