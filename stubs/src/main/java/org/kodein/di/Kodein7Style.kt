// Stand-in for the top-level Kodein-DI 7 DSL names org.kodein.di.{bind, singleton, provider, instance}
// (Kodein 7 is not on the class path; the app's Kodein is 6.5.5): the same erased-type bindings as
// org.kodein.di.erased, for the modules that import these top-level names. Only the called forms.
package org.kodein.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.Singleton

inline fun <reified T : Any> Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.TypeBinder<T> =
    Bind(erased<T>(), tag, overrides)

inline fun <C, reified T : Any> Kodein.BindBuilder.WithScope<C>.singleton(
    ref: RefMaker? = null,
    sync: Boolean = true,
    noinline creator: NoArgSimpleBindingKodein<C>.() -> T
): Singleton<C, T> = Singleton(scope, contextType, erased<T>(), ref, sync, creator)

inline fun <C, reified T : Any> Kodein.BindBuilder<C>.provider(noinline creator: NoArgBindingKodein<C>.() -> T): org.kodein.di.bindings.Provider<C, T> =
    org.kodein.di.bindings.Provider(contextType, erased<T>(), creator)

inline fun <reified T : Any> DKodeinAware.instance(tag: Any? = null): T = dkodein.Instance(erased<T>(), tag)
