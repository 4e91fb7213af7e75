/*
 * Builds one of two application-level objects, chosen by the kind byte. Kind 0 yields an
 * ApplicationStateObserver and any other kind an ApplicationBinding. Both are given the module's
 * application and the provider's current value, cast to the state type that kind expects.
 */
package unnamed;

import android.app.Application;

public final class ApplicationProvider implements InstanceFactory {
	public final byte kind;
	public final ApplicationModule module;
	public final DependencyProvider provider;

	public ApplicationProvider(ApplicationModule module, DependencyProvider provider, byte kind) {
		this.kind = kind;
		this.module = module;
		this.provider = provider;
	}

	public ApplicationBinding createBinding() {
		Application application = (Application) this.module.application;
		BindingState state = (BindingState) this.provider.get();
		return new ApplicationBinding(application, state);
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				Application application = (Application) this.module.application;
				ApplicationState state = (ApplicationState) this.provider.get();
				return new ApplicationStateObserver(application, state);
			}
			default:
				return createBinding();
		}
	}
}
