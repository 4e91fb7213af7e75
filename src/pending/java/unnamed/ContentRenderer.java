/*
 * Composable lambda with two modes, fixed by which constructor built it. Kind 0, from the
 * SelectionController constructor, emits a layout node measured by HandlesMeasurePolicy and then
 * draws the selection handles and possibly a cursor handle. Kind 1, from the ToggleableValue
 * constructor, re-invokes ComposeUtils.renderToggle with its captured arguments. Both constructors
 * put their arguments into the same shared Object fields, so field names do not describe what a
 * field holds; invoke casts each field back according to kind.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    /**
     * 0 selects the selection-handle branch of invoke and 1 selects the toggle branch; the
     * constructor sets it and the casts in invoke depend on it.
     */
    public final byte kind;
    public final Object scopeValue;
    /**
     * In kind 0 this gates both the selection handles and the cursor handle; in kind 1 it is
     * passed to renderToggle as its second argument.
     */
    public final boolean enabledFlag;
    public final Object paramValue;
    public final Object styleValue;
    public final Object shapeValue;
    /**
     * In kind 0 a true value suppresses the cursor handle; in kind 1 it is passed straight to
     * renderToggle.
     */
    public final boolean activeFlag;
    public final Object colorValue;
    public final Object textValue;
    public final Object stateValue;
    public final Object lambdaValue;
    public final Object modifierValue;
    /**
     * Kind 0 passes this to HandlesMeasurePolicy; kind 1 treats it as the caller's changed mask
     * and sets its force bit before re-invoking renderToggle.
     */
    public final int sizeHint;

    /**
     * Builds kind 1; the argument order matches the renderToggle call in invoke, and paramValue
     * holds the Function0 here.
     */
    public ContentRenderer(ToggleableValue toggleableValue, boolean z, Function0 function0, SizeSpec sizeSpec, Modifier2 modifier2, boolean z2, ComponentShape componentShape, BorderSpec borderSpec, InsetMeasure insetMeasure, Function2 function2, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = (byte) 1;
        this.scopeValue = toggleableValue;
        this.enabledFlag = z;
        this.paramValue = function0;
        this.styleValue = sizeSpec;
        this.shapeValue = modifier2;
        this.activeFlag = z2;
        this.colorValue = componentShape;
        this.textValue = borderSpec;
        this.stateValue = insetMeasure;
        this.lambdaValue = function2;
        this.modifierValue = composableLambdaImpl;
        this.sizeHint = i;
    }

    /**
     * Builds kind 0; here paramValue holds the TextFieldState and styleValue the ToggleContract,
     * unlike in kind 1.
     */
    public ContentRenderer(SelectionController selectionController, TextFieldState textFieldState, boolean z, boolean z2, ToggleContract toggleContract, CoroutineScope2 coroutineScope2, Function1 function1, TextEdit textEdit, OffsetMapping offsetMapping, Config3 config3, StepRunner stepRunner, int i) {
        this.kind = (byte) 0;
        this.scopeValue = selectionController;
        this.paramValue = textFieldState;
        this.enabledFlag = z;
        this.activeFlag = z2;
        this.styleValue = toggleContract;
        this.shapeValue = coroutineScope2;
        this.colorValue = function1;
        this.textValue = textEdit;
        this.stateValue = offsetMapping;
        this.lambdaValue = config3;
        this.modifierValue = stepRunner;
        this.sizeHint = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts true and is cleared as soon as any condition for showing selection handles fails.
        boolean showHandles = true;
        byte b = this.kind;
        Object obj3 = this.modifierValue;
        Object obj4 = this.lambdaValue;
        Object obj5 = this.stateValue;
        Object obj6 = this.textValue;
        Object obj7 = this.colorValue;
        Object obj8 = this.shapeValue;
        Object obj9 = this.styleValue;
        Object obj10 = this.paramValue;
        Object obj11 = this.scopeValue;
        switch (b) {
            case 0: {
                SelectionController selectionController = (SelectionController) obj11;
                TextFieldState textFieldState = (TextFieldState) obj10;
                ToggleContract toggleContract = (ToggleContract) obj9;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj8;
                Function1 function1 = (Function1) obj7;
                TextEdit textEdit = (TextEdit) obj6;
                OffsetMapping offsetMapping = (OffsetMapping) obj5;
                Config3 config3 = (Config3) obj4;
                StepRunner stepRunner = (StepRunner) obj3;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits equal 2 the inputs are unchanged, and shouldRender may
                // then skip the body; bit 1 forces it to run.
                boolean shouldCompose = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldRender(skipBit, shouldCompose)) {
                    // The measure policy receives every collaborator the handles need to position
                    // themselves, plus sizeHint.
                    HandlesMeasurePolicy measurePolicy = new HandlesMeasurePolicy(textFieldState, selectionController, toggleContract, coroutineScope2, function1, textEdit, offsetMapping, config3, stepRunner, this.sizeHint);
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap locals = composer2.currentLocals();
                    Modifier2 modifier2 = ForzaComposeUtils.wrapComposed(composer2, ModifierCompanion.EMPTY);
                    // Emit the layout node that hosts the selection handles.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        // On first composition a new LayoutNode is created; on recomposition the
                        // existing node is reused.
                        composer2.createNode(LayoutNode.R);
                    } else {
                        composer2.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are written to the node in
                    // this order before its group closes; the order must match on every
                    // composition.
                    ComposeHelpers2.set(composer2, measurePolicy, PreferencesSerializer.IDENTITY_C);
                    ComposeHelpers2.set(composer2, locals, PreferencesSerializer.IDENTITY_B);
                    ComposeHelpers2.set(composer2, hashCode, PreferencesSerializer.IDENTITY_D);
                    ComposeHelpers2.emitUnit(composer2);
                    ComposeHelpers2.set(composer2, modifier2, PreferencesSerializer.IDENTITY_A);
                    composer2.endGroup(true);
                    SelectionMode2 selectionMode2 = textFieldState.mode();
                    SelectionMode2 noneMode = SelectionMode2.None;
                    boolean enabled = this.enabledFlag;
                    // Handles show only when the mode is not None, a painter state exists, that
                    // state is active and enabledFlag is true. For example, an inactive painter
                    // hides them even when the field is enabled.
                    if (selectionMode2 != noneMode && textFieldState.painterState() != null) {
                        PainterState painter = textFieldState.painterState();
                        if (!painter.isActive() || !enabled) {
                            showHandles = false;
                        }
                    } else {
                        showHandles = false;
                    }
                    SelectionHandles.drawHandles(selectionController, showHandles, composer2, 0);
                    // A cursor handle needs Cursor mode, activeFlag false and enabledFlag true.
                    if (textFieldState.mode() == SelectionMode2.Cursor && !this.activeFlag && enabled) {
                        // Both branches open a replace group with distinct keys, so the composer
                        // can tell the with-cursor shape from the without-cursor shape; the empty
                        // group keeps the group structure balanced.
                        composer2.startReplaceGroup(-713510518);
                        SelectionHandles.drawCursorHandle(selectionController, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-713433638);
                        composer2.endGroup(false);
                    }
                } else {
                    // Inputs are unchanged, so the output of the previous composition is kept.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ToggleableValue toggleableValue = (ToggleableValue) obj11;
                Function0 function0 = (Function0) obj10;
                SizeSpec sizeSpec = (SizeSpec) obj9;
                Modifier2 modifier22 = (Modifier2) obj8;
                ComponentShape componentShape = (ComponentShape) obj7;
                BorderSpec borderSpec = (BorderSpec) obj6;
                InsetMeasure insetMeasure = (InsetMeasure) obj5;
                Function2 function2 = (Function2) obj4;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj3;
                Composer composer3 = (Composer) obj;
                // ORing in 1 sets the force bit, so the re-invoked renderToggle recomposes instead
                // of skipping.
                int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.sizeHint | 1);
                ComposeUtils.renderToggle(toggleableValue, this.enabledFlag, function0, sizeSpec, modifier22, this.activeFlag, componentShape, borderSpec, insetMeasure, function2, composableLambdaImpl, composer3, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
