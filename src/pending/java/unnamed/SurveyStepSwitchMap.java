/*
 * Builds two ordinal lookup tables once, at class load. switchMap turns the SurveyData.StepType
 * constants QUESTION, INTRO, CONTENT and THANK_YOU into case numbers 1 to 4. buttonActionSwitchMap
 * does the same for the SurveyButtonAction constants CTA, CLOSE_BUTTON,
 * SECONDARY_CTA_EXTERNAL_LINK and SECONDARY_CTA_DEEP_LINK. Constants not listed keep 0.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyData;

public abstract class SurveyStepSwitchMap {
    public static final int[] switchMap;
    public static final int[] buttonActionSwitchMap;

    static {
        int[] stepOrdinals = new int[SurveyData.StepType.values().length];
        // Constants missing at runtime are left unmapped.
        try {
            stepOrdinals[SurveyData.StepType.QUESTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepOrdinals[SurveyData.StepType.INTRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepOrdinals[SurveyData.StepType.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepOrdinals[SurveyData.StepType.THANK_YOU.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        switchMap = stepOrdinals;
        // The array is sized from the current count of SurveyButtonAction constants, so every
        // ordinal has a slot, including constants that get no case number.
        int[] actionOrdinals = new int[SurveyButtonAction.values().length];
        try {
            actionOrdinals[SurveyButtonAction.CTA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[SurveyButtonAction.CLOSE_BUTTON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[SurveyButtonAction.SECONDARY_CTA_EXTERNAL_LINK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[SurveyButtonAction.SECONDARY_CTA_DEEP_LINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        buttonActionSwitchMap = actionOrdinals;
    }
}
