package se.velrivik.livescore.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.BehaviorRelay;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.features.BuildInfoImpl;
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder;
import se.velrivik.livescore.remote.RemoteService;

/** The theme chosen on the theme settings screen goes through ThemeHelper.changeToTheme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {

    private SharedPreferences preferences;
    private BehaviorRelay<ForzaTheme> currentThemes;
    private ThemeHelper themeHelper;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        preferences = app.getSharedPreferences("theme-test", 0);
        currentThemes = BehaviorRelay.create();
        AmazonService amazon = (AmazonService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AmazonService.class}, (proxy, method, args) -> null);
        themeHelper = new ThemeHelper(app, app.getResources(), preferences, amazon,
                new RemoteService(app, null, null, null, null, null, null, null), currentThemes,
                new BuildInfoImpl(), null, null, new MapThemeStorage(),
                new MapThemeDescriptionStorage(), null, null, null);
    }

    /** The database's theme tables (Room's generated DAO is not in the build yet), kept in maps. */
    private static class MapThemeStorage implements ThemeStorage {
        private final Map<String, ForzaTheme> themes = new LinkedHashMap<>();
        @Override public List<ForzaTheme> getThemes() { return new ArrayList<>(themes.values()); }
        @Override public ForzaTheme getTheme(String id) { return themes.get(id); }
        @Override public void setTheme(ForzaTheme theme) { themes.put(theme.getIdentifier(), theme); }
        @Override public void setThemes(List<? extends ForzaTheme> list) { for (ForzaTheme t : list) setTheme(t); }
    }

    private static class MapThemeDescriptionStorage implements ThemeDescriptionStorage {
        private final Map<String, ForzaThemeDescription> descriptions = new LinkedHashMap<>();
        @Override public List<ForzaThemeDescription> getThemeDescriptions() { return new ArrayList<>(descriptions.values()); }
        @Override public ForzaThemeDescription getThemeDescription(String id) { return descriptions.get(id); }
        @Override public void setThemeDescription(ForzaThemeDescription d) { descriptions.put(d.getIdentifier(), d); }
        @Override public void setThemeDescriptions(Collection<? extends ForzaThemeDescription> list) { for (ForzaThemeDescription d : list) setThemeDescription(d); }
    }

    private void install(String identifier, int primaryColor) {
        ForzaTheme theme = new ForzaTheme(true);
        theme.setIdentifier(identifier);
        theme.setPrimaryColor(primaryColor);
        ForzaThemeDescription description = new ForzaThemeDescription();
        description.setIdentifier(identifier);
        description.setName(identifier);
        description.setStatus(true);
        description.setVersion("1.0");
        description.setRequiredAppVersion(0);
        themeHelper.saveTheme(theme, description);
    }

    @Test
    public void choosingAnInstalledThemeMakesItCurrent() {
        install("Ocean", 0xFF0000AA);

        assertTrue(themeHelper.changeToTheme("Ocean"));

        assertEquals("Ocean", preferences.getString("settings.theme", null));
        assertEquals("Ocean", themeHelper.getCurrentTheme().getIdentifier());
        assertEquals("Ocean", currentThemes.getValue().getIdentifier());
        assertTrue(themeHelper.getThemeDescriptionWithStatus("Ocean").isCurrentTheme());
    }

    @Test
    public void aDisabledThemeIsNotListed() {
        install("Ocean", 0xFF0000AA);
        ForzaThemeDescription disabled = new ForzaThemeDescription();
        disabled.setIdentifier("Forest");
        disabled.setName("Forest");
        disabled.setStatus(false);
        disabled.setVersion("1.0");
        disabled.setRequiredAppVersion(0);
        ForzaTheme forest = new ForzaTheme(true);
        forest.setIdentifier("Forest");
        themeHelper.saveTheme(forest, disabled);

        List<String> listed = new ArrayList<>();
        for (ThemeDescriptionAndStatusHolder holder : themeHelper.getThemeDescriptionHolders()) {
            listed.add(holder.getThemeDescription().getIdentifier());
        }
        assertTrue(listed.contains("Ocean"));
        assertFalse(listed.contains("Forest"));
    }
}
