/*
 * Composable lambda that renders one survey question from the captured QuestionState, theme and
 * step id. It reads the title, description, required flag and footer from the question model and
 * forwards them to RenderQuestion.
 */
package unnamed;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.model.SurveyData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyQuestionRenderer2 implements Function2 {
    public final QuestionState questionState;
    public final FontWeight theme;
    public final long stepId;

    public SurveyQuestionRenderer2(QuestionState questionState, FontWeight theme, long stepId) {
        super();
        this.questionState = questionState;
        this.theme = theme;
        this.stepId = stepId;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ComposerImpl composerImpl;
        // Skips only when the low two changed bits equal 2 and the composer is skipping, so 6 and
        // 2 may skip while 3 never does; the ComposerImpl cast runs only after the bit test
        // passes.
        if((((Number)changedObject).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
            composerImpl.skipCurrentGroup();
        }
        else {
            QuestionState state = this.questionState;
            SurveyData.Step.Question.QuestionModel model = state.questionModel;
            // model and questionModel hold the same reference.
            SurveyData.Step.Question.QuestionModel questionModel = state.questionModel;
            List<Block.Builder> title = model.getTitle();
            TextValue description = questionModel.getDescription();
            boolean required = questionModel.isRequired();
            QuestionFooter footer = state.getFooter();
            SurveyData.Step.Question.ShortTextQuestionModel shortTextModel = questionModel instanceof SurveyData.Step.Question.ShortTextQuestionModel ? ((SurveyData.Step.Question.ShortTextQuestionModel)questionModel) : null;
            // titleStringRes is set only for short-text questions and stays null for every other
            // model type.
            Integer titleStringRes = shortTextModel != null ? shortTextModel.getTitleStringRes() : null;
            SurveyQuestionKt.RenderQuestion(title, description, required, footer, this.theme, this.stepId, null, titleStringRes, composer, 0, 64);
        }

        return Unit.INSTANCE;
    }
}
