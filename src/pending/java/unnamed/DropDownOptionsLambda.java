/*
 * Composable content for a dropdown question. It first registers a remembered effect tied to the
 * search state. It then emits one menu item per option, each showing the option text. Each item
 * calls a click handler built from onSelect, the option string and the selection holder.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyData;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropDownOptionsLambda implements ThreeArgFunction {
    public final SearchState state;
    public final SurveyData.Step.Question.DropDownQuestionModel question;
    public final Function1 onSelect;
    public final jq7 selection;

    public DropDownOptionsLambda(SearchState state, SurveyData.Step.Question.DropDownQuestionModel question, Function1 onSelect, jq7 selection) {
        this.state = state;
        this.question = question;
        this.onSelect = onSelect;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.invoke((zt1) scope, (o12) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(zt1 scope, o12 composer, int changed) {
        // Throws NullPointerException if scope is null.
        scope.getClass();
        // The body is skipped when bit 4 of changed is set, bit 0 is clear and the composer
        // reports that it is skipping.
        if ((changed & 17) == 16 && ((Composer2) composer).isSkipping()) {
            ((Composer2) composer).skipToGroupEnd();
        } else {
            boolean z;
            Composer2 composerImpl = (Composer2) composer;
            composerImpl.startReplaceGroup(602855941);
            SearchState state = this.state;
            z = composerImpl.changedInstance(state);
            Object rememberedEffect = composerImpl.rememberedValue();
            Object empty = m12.a;
            // The effect is rebuilt only when state is a different instance or nothing is
            // remembered yet. Otherwise the stored effect is reused on recomposition.
            if (z || rememberedEffect == empty) {
                rememberedEffect = new SuspendTaskCoroutine(state, null, (byte) 4);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            Function2 invokable = (Function2) rememberedEffect;
            composerImpl.endGroup(false);
            ComposeSupport.rememberComposition(composerImpl, "", invokable);
            int index = 0;

            Object rememberedClick;
            for (Iterator iterator = this.question.getOptions().iterator(); iterator.hasNext(); ++index) {
                Object option = iterator.next();
                String str = (String) option;

                // The index can only become negative by overflowing past Integer.MAX_VALUE
                // options.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }

                yx1 text = ComposableLambdas.rememberValueHolder(-864903633, true, new StringLambda(str, (byte) 2), composerImpl);
                composerImpl.startReplaceGroup(55713806);
                Function1 onSelect = this.onSelect;
                // The handler is rebuilt when onSelect or the option string changes. The selection
                // holder is not checked, so a change to it alone reuses the stored handler.
                z = composerImpl.changed(onSelect) | composerImpl.changed(str);
                rememberedClick = composerImpl.rememberedValue();
                if (z || rememberedClick == empty) {
                    rememberedClick = new MultiTask(onSelect, str, this.selection, (byte) 12);
                    composerImpl.updateRememberedValue(rememberedClick);
                }

                Function0 invokable2 = (Function0) rememberedClick;
                composerImpl.endGroup(false);
                MenuItems.menuItem(text, invokable2, null, false, null, null, composerImpl, 6);
            }
        }
    }
}
