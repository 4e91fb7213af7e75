/*
 * One Function0 type serving three jobs for an article search activity, selected by the kind byte.
 * Kind 0 builds the search view model, kind 1 builds the initial search state from the launching
 * intent, and any other kind calls a().d() on the activity and returns Unit.
 */
package unnamed;

import android.content.Intent;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchActivityCallable implements Function0 {

    public final byte kind;

    public final IntercomArticleSearchActivity activity;

    public SearchActivityCallable(IntercomArticleSearchActivity intercomArticleSearchActivity, byte b) {
        this.kind = b;
        this.activity = intercomArticleSearchActivity;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        IntercomArticleSearchActivity intercomArticleSearchActivity = this.activity;
        switch (b) {
            case 0:
                int i = IntercomArticleSearchActivity.E;
                // Kind 0 wires the help center API and the current browse flag into a
                // SearchFactory, then asks the activity's model store for a SearchRepository
                // through that factory.
                HelpCenterApi api = (HelpCenterApi) AppContainer.getInstance().helpCenterComponent.api.getValue();
                api.getClass();
                boolean browse = ((SearchState) intercomArticleSearchActivity.D.getValue()).browse;
                SearchFactory factory = new SearchFactory(api, browse);
                ModelStore store = intercomArticleSearchActivity.g();
                ViewModelExtras extras = ComposeHelpers.createFactory(intercomArticleSearchActivity);
                extras.getClass();
                EventLogger provider = new EventLogger(store, factory, extras);
                ClassRef modelClass = ClassRefs.of(SearchRepository.class);
                String qualifiedName = modelClass.qualifiedName();
                SearchRepository repository;
                if (qualifiedName != null) {
                    // The lookup key is the default-key prefix followed by the class's qualified
                    // name, so the key depends on the class alone.
                    repository = (SearchRepository) provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    // A class with no qualified name cannot be keyed, so this path fails instead
                    // of creating a model.
                    ErrorHelpers.fail("Local and anonymous classes can not be ViewModels");
                    repository = null;
                }
                return repository;
            case 1:
                int i2 = IntercomArticleSearchActivity.E;
                Intent intent = intercomArticleSearchActivity.getIntent();
                intent.getClass();
                // If the IS_SEARCH_BROWSE extra is missing, browse defaults to false.
                return new SearchState(intent.getBooleanExtra("IS_SEARCH_BROWSE", false));
            default:
                intercomArticleSearchActivity.a().d();
                return unit;
        }
    }
}
