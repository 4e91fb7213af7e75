/*
 * A base class whose two overridable methods return the SurveyDefaults default customization
 * colors and customization state.
 */
package unnamed;

public abstract class ServiceProviderFactory {
    public SurveyUiColors getDefaultProvider() {
        SurveyUiColors surveyUiColors = SurveyDefaults.defaultCustomization;
        return surveyUiColors;
    }

    public ErrorLayout getDefaultRenderer() {
        ErrorLayout errorLayout = SurveyDefaults.customizationState;
        return errorLayout;
    }
}
