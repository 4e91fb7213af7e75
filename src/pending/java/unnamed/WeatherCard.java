/*
 * Draws the weather card for one Forecast, and the kind byte picks which of two composable bodies
 * runs. Kind 0, in a column scope, emits a title and a padded column. That column holds a row of
 * temperature, description and min text beside a condition icon, then a details section only when
 * any detail field is set, then the provider logo. Any other kind, in a weight scope, emits one
 * equally weighted item for each of wind, humidity, precipitation, cloud cover and elevation that
 * is non-null. Measurements switch to imperial units whenever MeasureFormatter.useImperial() is
 * true.
 */
package unnamed;

import android.icu.util.MeasureUnit;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class WeatherCard implements ComposableContent3 {
    /**
     * Decides both the branch and how the three invoke arguments are cast: ColumnScope for 0,
     * WeightScope otherwise.
     */
    public final byte kind;
    public final Forecast forecast;

    public WeatherCard(Forecast forecast2, byte kindRevision) {
        kind = kindRevision;
        forecast = forecast2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = kind;
        Forecast forecast2 = forecast;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (b) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                // Only bits 0 and 16 matter here. E.g. intValue 16 gives 16 & 17 = 16 and a false
                // flag, while 17 gives true.
                boolean changed = (intValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.S(intValue & 1, changed)) {
                    composerImpl.V();
                    return Unit.INSTANCE;
                }
                SectionTitles.title(StringResources.stringResource(composerImpl, R.string.weather), null, null, null, composerImpl, 0, 14);
                // Fills the width first, then pads by 16, 8, 16 and 16, so the padding sits inside
                // the full-width box.
                Modifier3 padded = Paddings.padding(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f), 16.0f, 8.0f, 16.0f, 16.0f);
                // Column children are spaced 16 apart and aligned horizontally by Alignment.o,
                // which the inner text column reuses.
                SpacedAlignedArrangement columnArrangement = new SpacedAlignedArrangement(16.0f, true, new Logger3((byte) 0));
                AlignmentValue horizontalAlignment = Alignment.o;
                ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(columnArrangement, horizontalAlignment, composerImpl, 6);
                int hashCode = Long.hashCode(composerImpl.T);
                CompositionLocalMap localMap = composerImpl.m();
                Modifier3 columnModifier = ModifierMaterializer.materialize(composerImpl, padded);
                ComposeConstants.Companion.getClass();
                // First of three nested nodes (outer column, row, inner column). Each g0 is
                // matched later by a q(true) in reverse order.
                composerImpl.g0();
                boolean inserting = composerImpl.S;
                LayoutNodeFactory layoutNodeFactory = LayoutNode.R;
                if (inserting) {
                    composerImpl.l(layoutNodeFactory);
                } else {
                    composerImpl.p0();
                }
                NodeSetter setMeasurePolicy = PreferencesSerializer.setMeasurePolicy;
                ComposeUtils.set(composerImpl, columnPolicy, setMeasurePolicy);
                NodeSetter setLocalMap = PreferencesSerializer.setLocalMap;
                ComposeUtils.set(composerImpl, localMap, setLocalMap);
                Integer keyHash = hashCode;
                NodeSetter setKeyHash = PreferencesSerializer.setKeyHash;
                ComposeUtils.set(composerImpl, keyHash, setKeyHash);
                ComposeUtils.flush(composerImpl);
                NodeSetter setModifier = PreferencesSerializer.setModifier;
                ComposeUtils.set(composerImpl, columnModifier, setModifier);
                Modifier3 rowBase = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                // The row uses the same 16 spacing as the column, so the text column and the icon
                // sit 16 apart.
                RowLayoutPolicy rowPolicy = RowPolicy.rowMeasurePolicy(new SpacedAlignedArrangement(16.0f, true, new Logger3((byte) 0)), Alignment.m, composerImpl, 54);
                int hashCode1 = Long.hashCode(composerImpl.T);
                CompositionLocalMap localMap1 = composerImpl.m();
                Modifier3 rowModifier = ModifierMaterializer.materialize(composerImpl, rowBase);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(layoutNodeFactory);
                } else {
                    composerImpl.p0();
                }
                ComposeUtils.set(composerImpl, rowPolicy, setMeasurePolicy);
                ComposeUtils.set(composerImpl, localMap1, setLocalMap);
                // The row and the inner column set the key hash through setCompositeKeyHash, not
                // the set-then-flush pair used for the outer column.
                CompositionUtils.setCompositeKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl);
                ComposeUtils.set(composerImpl, rowModifier, setModifier);
                // Weight 1 with fill true lets the text column take all row width the icon leaves
                // over.
                LayoutWeight weightElement = new LayoutWeight(1.0f, true);
                ColumnLayoutPolicy innerPolicy = ColumnPolicyFactory.columnMeasurePolicy(UiHelpers.columnArrangement, horizontalAlignment, composerImpl, 0);
                int hashCode2 = Long.hashCode(composerImpl.T);
                CompositionLocalMap localMap2 = composerImpl.m();
                Modifier3 innerModifier = ModifierMaterializer.materialize(composerImpl, weightElement);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(layoutNodeFactory);
                } else {
                    composerImpl.p0();
                }
                ComposeUtils.set(composerImpl, innerPolicy, setMeasurePolicy);
                ComposeUtils.set(composerImpl, localMap2, setLocalMap);
                CompositionUtils.setCompositeKeyHash(hashCode2, composerImpl, setKeyHash, composerImpl);
                ComposeUtils.set(composerImpl, innerModifier, setModifier);
                Number number = forecast2.temperature;
                // Each optional field gets its own pair of keyed groups, differing by one, so a
                // null field still emits an empty group and keeps positions stable.
                if (number == null) {
                    composerImpl.c0(-1758952107);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(-1758952106);
                    float value = number.floatValue();
                    List list = MeasureFormatter.compassPoints;
                    // The temperature is shown in headline style; description and min use body
                    // style.
                    String temp = MeasureFormatter.formatTemperature(value);
                    ColorTokens colorTokens = MaterialTheme.a;
                    MaterialTheme.a.getClass();
                    TextStyle headline = ColorTokens.headlineStyle;
                    TextBlock2.text(temp, null, MaterialTheme.a(composerImpl).h, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headline, composerImpl, 0, 0, 131066);
                    composerImpl.q(false);
                }
                String str = forecast2.description;
                if (str == null) {
                    composerImpl.c0(-1758738548);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(-1758738547);
                    ColorTokens colorTokens2 = MaterialTheme.a;
                    MaterialTheme.a.getClass();
                    TextStyle h = ColorTokens.bodyStyle;
                    TextBlock2.text(str, null, MaterialTheme.a(composerImpl).h, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, composerImpl, 0, 0, 131066);
                    composerImpl.q(false);
                }
                Number number2 = forecast2.minTemperature;
                if (number2 == null) {
                    composerImpl.c0(-1758600009);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(-1758600008);
                    Object[] objArr = new Object[1];
                    float value2 = number2.floatValue();
                    List list2 = MeasureFormatter.compassPoints;
                    objArr[0] = MeasureFormatter.formatTemperature(value2);
                    // The min temperature is formatted first, then put into the min_max string
                    // resource as its single argument.
                    String formatted = StringResources.formatStringResource(R.string.min_max, objArr, composerImpl);
                    ColorTokens colorTokens3 = MaterialTheme.a;
                    MaterialTheme.a.getClass();
                    TextStyle h2 = ColorTokens.bodyStyle;
                    TextBlock2.text(formatted, null, MaterialTheme.a(composerImpl).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h2, composerImpl, 0, 0, 131066);
                    composerImpl.q(false);
                }
                // Closes the inner text column's node.
                composerImpl.q(true);
                ColorTokens colorTokens4 = MaterialTheme.a;
                long j = MaterialTheme.a(composerImpl).j;
                // The icon pair is cached in the composer slot and rebuilt only when the condition
                // ordinal or the tint color j changes, or when the slot still holds Content.EMPTY.
                boolean z = composerImpl.e(forecast2.condition().ordinal()) | composerImpl.f(j);
                Object remembered = composerImpl.P();
                if (z || remembered == Content.EMPTY) {
                    remembered = AppUtils9.iconFor(forecast2.condition(), j);
                    composerImpl.m0(remembered);
                }
                Pair pair = (Pair) remembered;
                // iconFor may yield no pair, in which case no icon is drawn.
                if (pair == null) {
                    composerImpl.c0(1846405927);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(1846405928);
                    ImageVector icon = (ImageVector) pair.a;
                    ColorState colorState = (ColorState) pair.b;
                    BlendModeColorFilter2 iconFilter;
                    // The icon is tinted only when the pair carries a color state, using the same
                    // blend mode number as the logo below.
                    if (colorState != null) {
                        iconFilter = new BlendModeColorFilter2(5, colorState.value);
                    } else {
                        iconFilter = null;
                    }
                    // The condition icon is drawn at size 32.
                    ButtonFactory.icon(icon, null, androidx.compose.foundation.layout.b.o(modifierCompanion, 32.0f), null, iconFilter, composerImpl, 432, 56);
                    composerImpl.q(false);
                }
                // Closes the row's node.
                composerImpl.q(true);
                // These five null checks cover exactly the fields the other branch can show, so
                // the details section is skipped only when it would be empty.
                if (forecast2.windSpeed == null && forecast2.humidity == null && forecast2.precipitation == null && forecast2.cloudCover == null && forecast2.elevation == null) {
                    composerImpl.c0(-428017433);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(1094570992);
                    AppUtils9.details(forecast2, null, composerImpl, 0);
                    composerImpl.q(false);
                }
                ImageVector logo = WeatherIcons.providerLogo;
                long j1 = MaterialTheme.a(composerImpl).j;
                BlendModeColorFilter2 logoFilter = new BlendModeColorFilter2(5, j1);
                AlignmentValue logoAlignment = Alignment.q;
                // The provider logo is tinted with the same color j as the icon, aligned by
                // Alignment.q and padded by 10.
                ButtonFactory.icon(logo, "Meteosource", androidx.compose.foundation.layout.b.g(new AlignModifier(logoAlignment), 10.0f), ScaleModes.DEFAULT, logoFilter, composerImpl, 24624, 40);
                // Closes the outer column's node, the last of the three g0 calls.
                composerImpl.q(true);
                return Unit.INSTANCE;
            }
            default: {
                WeightScope weightScope = (WeightScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                weightScope.getClass();
                // If the caller left bits 6 unset, adds 4 when g reports the weight scope changed
                // and 2 when not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl) composer2).g(weightScope) ? 4 : 2;
                }
                // Worked case: an unchanged scope adds 2, and with 16 already set this gives 18,
                // so the flag is false and V runs instead of the body.
                boolean changed2 = (intValue2 & 19) != 18;
                ComposerImpl composerImpl7 = (ComposerImpl) composer2;
                if (!composerImpl7.S(intValue2 & 1, changed2)) {
                    composerImpl7.V();
                    return Unit.INSTANCE;
                }
                Number number3 = forecast2.windSpeed;
                if (number3 == null) {
                    composerImpl7.c0(947131283);
                    composerImpl7.q(false);
                } else {
                    composerImpl7.c0(947131284);
                    float value3 = number3.floatValue();
                    ImageVector icon2 = WeatherIcons.windIcon;
                    List list3 = MeasureFormatter.compassPoints;
                    Number number4 = forecast2.windDirection;
                    // Metres per second times 2.236936 gives miles per hour, e.g. 5 m/s becomes
                    // 11.18 mph; both units are formatted with 0 fraction digits.
                    String str2 = MeasureFormatter.useImperial() ? MeasureFormatter.format(Double.valueOf(value3 * 2.236936d), MeasureUnit.MILE_PER_HOUR, 0) : MeasureFormatter.format(Float.valueOf(value3), MeasureUnit.METER_PER_SECOND, 0);
                    if (number4 != null) {
                        // the wind blows towards the opposite of its reported direction
                        int direction = (number4.intValue() + 180) % 360;
                        // Worked case: a reported 160 becomes 340, 340 / 45 = 7.56 rounds to 8,
                        // and % 8 wraps it to index 0. For reported values 0 to 359 the index
                        // stays within 0 to 7.
                        str2 = ComposeSupport.concat(str2, " ", (String) MeasureFormatter.compassPoints.get(Rounding.roundToInt(direction / 45.0) % 8));
                    }
                    String label = StringResources.stringResource(composerImpl7, R.string.wind);
                    // Every item gets weight 1 with fill true, so the items present share the row
                    // width equally.
                    AppUtils9.detailItem(icon2, str2, label, weightScope.weight(modifierCompanion, 1.0f, true), composerImpl7, 0);
                    composerImpl7.q(false);
                }
                Number number5 = forecast2.humidity;
                if (number5 == null) {
                    composerImpl7.c0(947383034);
                    composerImpl7.q(false);
                } else {
                    composerImpl7.c0(947383035);
                    int value4 = number5.intValue();
                    AppUtils9.detailItem(WeatherIcons.humidityIcon, CompositionUtils.formatWithSuffix(value4, "%"), StringResources.stringResource(composerImpl7, R.string.humidity), weightScope.weight(modifierCompanion, 1.0f, true), composerImpl7, 0);
                    composerImpl7.q(false);
                }
                Number number6 = forecast2.precipitation;
                if (number6 == null) {
                    composerImpl7.c0(947598391);
                    composerImpl7.q(false);
                } else {
                    composerImpl7.c0(947598392);
                    float value5 = number6.floatValue();
                    ImageVector icon4 = WeatherIcons.precipitationIcon;
                    List list4 = MeasureFormatter.compassPoints;
                    // Millimetres divided by 25.4 give inches with 2 fraction digits, e.g. 12.7 mm
                    // becomes 0.5 in; metric keeps 1 digit.
                    String str3 = MeasureFormatter.useImperial() ? MeasureFormatter.format(Double.valueOf(value5 / 25.4d), MeasureUnit.INCH, 2) : MeasureFormatter.format(Float.valueOf(value5), MeasureUnit.MILLIMETER, 1);
                    String label2 = StringResources.stringResource(composerImpl7, R.string.precipitation);
                    AppUtils9.detailItem(icon4, str3, label2, weightScope.weight(modifierCompanion, 1.0f, true), composerImpl7, 0);
                    composerImpl7.q(false);
                }
                Number number7 = forecast2.cloudCover;
                if (number7 == null) {
                    composerImpl7.c0(947855660);
                    composerImpl7.q(false);
                } else {
                    composerImpl7.c0(947855661);
                    int value6 = number7.intValue();
                    // Cloud cover, like humidity, is cut to an int before the % suffix is added,
                    // so any fraction is dropped.
                    AppUtils9.detailItem(WeatherIcons.cloudsIcon, CompositionUtils.formatWithSuffix(value6, "%"), StringResources.stringResource(composerImpl7, R.string.clouds), weightScope.weight(modifierCompanion, 1.0f, true), composerImpl7, 0);
                    composerImpl7.q(false);
                }
                Number number8 = forecast2.elevation;
                if (number8 == null) {
                    composerImpl7.c0(948084099);
                    composerImpl7.q(false);
                } else {
                    composerImpl7.c0(948084100);
                    int value7 = number8.intValue();
                    ImageVector icon6 = WeatherIcons.elevationIcon;
                    List list5 = MeasureFormatter.compassPoints;
                    // Metres times 3.28084 give feet, e.g. 100 m becomes 328.084 ft, formatted
                    // with 0 fraction digits; metric formats the int as is.
                    String str4 = MeasureFormatter.useImperial() ? MeasureFormatter.format(Double.valueOf(value7 * 3.28084d), MeasureUnit.FOOT, 0) : MeasureFormatter.format(Integer.valueOf(value7), MeasureUnit.METER, 0);
                    String label3 = StringResources.stringResource(composerImpl7, R.string.elevation);
                    AppUtils9.detailItem(icon6, str4, label3, weightScope.weight(modifierCompanion, 1.0f, true), composerImpl7, 0);
                    composerImpl7.q(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
