/*
 * Singleton holding the survey colors made from a default SurveyCustomization and a StateHolder
 * that starts with them.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyCustomization;

public final class SurveyDefaults extends ServiceProviderFactory {
    public static final SurveyDefaults INSTANCE;
    public static final SurveyUiColors defaultCustomization;
    public static final StateHolder customizationState;

    static {
        SurveyDefaults surveyDefaults = new SurveyDefaults();
        INSTANCE = surveyDefaults;
        defaultCustomization = WidgetUiHelpers.createSurveyTheme(new SurveyCustomization(null, null, 3, null));
        // defaultCustomization must be assigned first because customizationState is built from it.
        customizationState = new StateHolder(defaultCustomization);
    }
}
