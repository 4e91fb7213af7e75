/*
 * Composable that draws a survey question through QuestionComponents.render, taking its answer
 * list from the item's annotation. When the annotation is an AnnotationGroup, the first entry
 * whose value is an OptionsAnnotation supplies the items; in every other case hr3.a is used. It
 * follows the restart-group protocol: parameter changes are folded into a changed mask, the body
 * is skipped when nothing changed, and a RenderQuestionLambda is registered to recompose with the
 * same arguments.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyData;

import java.util.Iterator;
import java.util.List;

public abstract class SurveyQuestionRenderer {
    public static final void renderQuestion(QuestionItem questionItem, bo4 fontWeight, long j, o12 composer, int i) {
        questionItem.getClass();
        fontWeight.getClass();
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(43160084);
        // Three bits per parameter: changed sets 4, 32 and 256, unchanged sets 2, 16 and 128, all
        // ORed onto the caller's mask i.
        int i2 = i | (composer2.changed(questionItem) ? 4 : 2) | (composer2.changedInstance(fontWeight) ? 32 : 16) | (composer2.changed(j) ? 256 : 128);
        // For example, with all three parameters unchanged and i equal to 0, i2 is 2|16|128 = 146,
        // so i2 & 147 gives 146 and the body is skipped if the composer allows it.
        if ((i2 & 147) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Object annotationState = questionItem.getAnnotation();
            SurveyData.Step.Question.QuestionModel questionModel = questionItem.question;
            AnnotationGroup group = annotationState instanceof AnnotationGroup ? (AnnotationGroup) annotationState : null;
            Object found = null;
            List answers;
            if (group != null) {
                // First entry whose value holds the selectable options.
                Iterator it = group.values.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((Annotation) next).getValue() instanceof OptionsAnnotation) {
                        found = next;
                        break;
                    }
                }
                Annotation annotation = (Annotation) found;
                if (annotation != null) {
                    Object content = annotation.getValue();
                    content.getClass();
                    answers = (List) ((OptionsAnnotation) content).options.items;
                } else {
                    // No entry holds options, so hr3.a is used.
                    answers = hr3.a;
                }
            } else {
                // The annotation is not an AnnotationGroup, so hr3.a is used.
                answers = hr3.a;
            }
            // Shifting by 9 moves the fontWeight bits (16/32) and j bits (128/256) into the slots
            // masked by 0xe000 and 0x70000, render's fifth and sixth parameters.
            int i3 = i2 << 9;
            QuestionComponents.render(questionModel.getTitle(), questionModel.getDescription(), questionModel.isRequired(), questionItem.getStyle(), fontWeight, j, ComposableLambdas.rememberValueHolder(1052404026, true, new AnswerList(answers, (byte) 11), composer2), null, composer2, (0xe000 & i3) | 0x180000 | (i3 & 0x70000), 128);
        }
        ScopeUpdate endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the caller's i rather than the expanded i2, so the restart computes its
            // changes again.
            endRestartGroup.block = new RenderQuestionLambda(questionItem, fontWeight, j, i, (byte) 7);
        }
    }
}
