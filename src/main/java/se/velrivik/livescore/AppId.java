package se.velrivik.livescore;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.utils.network.AppIdProvider;

/**
 * The app's id on the legacy (monorail) API, as the container's AppIdProvider gives it: the stored
 * custom id where remote ids are used, else the build's own (DebugSettingsActivity shows and edits it).
 */
public class AppId {

    public static int getAppId(ForzaApplication application) {
        AppIdProvider provider = KodeinAwareKt.getDirect(application.getKodein()).Instance(TypesKt.TT(AppIdProvider.class), null);
        return provider.provideMonorailId();
    }
}
