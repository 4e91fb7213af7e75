// Stand-in for org.kodein.di:kodein-di-erased-jvm 6.x (no 6.x build is served): the erased-type Kodein DSL
// (bind, singleton, provider, factory, multiton, instance, ...) written over kodein-di-core 6.5.5, whose
// erased<T>() / erasedSet<T>() type tokens, Kodein.Builder.Bind, DKodein.Instance/Factory/Provider and the
// Singleton/Provider/Factory/Multiton/SetBinding classes do the real binding and retrieval.
// Only the forms the app calls are here.
package org.kodein.di.erased

import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinProperty
import org.kodein.di.KodeinPropertyMap
import org.kodein.di.KodeinTrigger
import org.kodein.di.Multi2
import org.kodein.di.On
import org.kodein.di.TypeToken
import org.kodein.di.Factory
import org.kodein.di.FactoryOrNull
import org.kodein.di.Instance
import org.kodein.di.InstanceOrNull
import org.kodein.di.Provider
import org.kodein.di.bindings.BindingKodein
import org.kodein.di.bindings.InSet
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.SetBinding
import org.kodein.di.bindings.SimpleBindingKodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.TypeBinderInSet
import org.kodein.di.erased

// ---- type tokens and contexts ----

/** Erased token of Set<T> (the bound type of a set binding). */
inline fun <reified T : Any> erasedSet(): TypeToken<Set<T>> = org.kodein.di.erasedSet<T>()

/** A retrieval context holding [context], typed by its declared class. */
inline fun <reified C : Any> kcontext(context: C): KodeinContext<C> = KodeinContext(erased<C>(), context)

// ---- binding side (Kodein.Builder) ----

/** Binds the type T (optionally under [tag]); finish with `with <binding>`. */
inline fun <reified T : Any> Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.TypeBinder<T> =
    Bind(erased<T>(), tag, overrides)

/** Binds the type the binding creates; finish with `from <binding>`. */
fun Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.DirectBinder = Bind(tag, overrides)

/** `constant(tag) with value`: binds value under its own class and the tag. */
inline infix fun <reified T : Any> Kodein.Builder.ConstantBinder.with(value: T) = With(erased<T>(), value)

/** One instance per scope (per container with the default scope), created on first retrieval. */
inline fun <C, reified T : Any> Kodein.BindBuilder.WithScope<C>.singleton(
    ref: RefMaker? = null,
    sync: Boolean = true,
    noinline creator: NoArgSimpleBindingKodein<C>.() -> T
): Singleton<C, T> = Singleton(scope, contextType, erased<T>(), ref, sync, creator)

/** A new instance at each retrieval. */
inline fun <C, reified T : Any> Kodein.BindBuilder<C>.provider(noinline creator: NoArgBindingKodein<C>.() -> T): org.kodein.di.bindings.Provider<C, T> =
    org.kodein.di.bindings.Provider(contextType, erased<T>(), creator)

/** A new instance for each argument passed to the retrieved factory. */
inline fun <C, reified A, reified T : Any> Kodein.BindBuilder<C>.factory(noinline creator: BindingKodein<C>.(A) -> T): org.kodein.di.bindings.Factory<C, A, T> =
    org.kodein.di.bindings.Factory(contextType, erased<A>(), erased<T>(), creator)

/** Two-argument factory: bound with a Multi2 argument, retrieved with [factory2]. */
inline fun <C, reified A1, reified A2, reified T : Any> Kodein.BindBuilder<C>.factory(noinline creator: BindingKodein<C>.(A1, A2) -> T): org.kodein.di.bindings.Factory<C, Multi2<A1, A2>, T> =
    org.kodein.di.bindings.Factory(contextType, erased<Multi2<A1, A2>>(), erased<T>()) { multi -> creator(multi.a1, multi.a2) }

/** One instance per argument (per scope). */
inline fun <C, reified A, reified T : Any> Kodein.BindBuilder.WithScope<C>.multiton(
    ref: RefMaker? = null,
    sync: Boolean = true,
    noinline creator: SimpleBindingKodein<C>.(A) -> T
): Multiton<C, A, T> = Multiton(scope, contextType, erased<A>(), erased<T>(), ref, sync, creator)

/** Bindings that take their context (of type C) from the retrieval, e.g. `kodein.on(activity)`. */
inline fun <reified C : Any> Kodein.Builder.contexted(): Kodein.BindBuilder.WithContext<C> = Kodein.BindBuilder.WithContext.Impl(erased<C>())

/** `bind<T>().inSet() with <binding>`: adds one element to the Set<T> of a [setBinding]. */
inline fun <reified T : Any> Kodein.Builder.TypeBinder<T>.inSet(): TypeBinderInSet<T, Set<T>> = InSet(erasedSet<T>())

/** `bind() from setBinding<T>()`: declares the Set<T> that inSet bindings fill. */
inline fun <reified T : Any> Kodein.Builder.setBinding(): SetBinding<Any?, T> = SetBinding(contextType, erased<T>(), erasedSet<T>())

// ---- retrieval through a KodeinAware (lazy property delegates) ----

inline fun <reified T : Any> KodeinAware.instance(tag: Any? = null): KodeinProperty<T> = Instance(erased<T>(), tag)

inline fun <reified A, reified T : Any> KodeinAware.instance(tag: Any? = null, arg: A): KodeinProperty<T> =
    Instance(erased<A>(), erased<T>(), tag) { arg }

inline fun <reified T : Any> KodeinAware.instanceOrNull(tag: Any? = null): KodeinProperty<T?> = InstanceOrNull(erased<T>(), tag)

inline fun <reified T : Any> KodeinAware.provider(tag: Any? = null): KodeinProperty<() -> T> = Provider(erased<T>(), tag)

inline fun <reified A, reified T : Any> KodeinAware.factory(tag: Any? = null): KodeinProperty<(A) -> T> = Factory(erased<A>(), erased<T>(), tag)

inline fun <reified A, reified T : Any> KodeinAware.factoryOrNull(tag: Any? = null): KodeinProperty<((A) -> T)?> = FactoryOrNull(erased<A>(), erased<T>(), tag)

inline fun <reified A1, reified A2, reified T : Any> KodeinAware.factory2(tag: Any? = null): KodeinPropertyMap<(Multi2<A1, A2>) -> T, (A1, A2) -> T> =
    KodeinPropertyMap(Factory<Multi2<A1, A2>, T>(erased<Multi2<A1, A2>>(), erased<T>(), tag)) { f -> { a1: A1, a2: A2 -> f(Multi2(a1, a2, erased())) } }

/** This Kodein seen from [context] (for contexted bindings). */
inline fun <reified C : Any> KodeinAware.on(context: C, trigger: KodeinTrigger? = kodeinTrigger): Kodein = On(kcontext(context), trigger)

// ---- retrieval through a DKodein (direct values) ----

inline fun <reified T : Any> DKodeinAware.instance(tag: Any? = null): T = dkodein.Instance(erased<T>(), tag)

inline fun <reified A, reified T : Any> DKodeinAware.instance(tag: Any? = null, arg: A): T = dkodein.Instance(erased<A>(), erased<T>(), tag, arg)

inline fun <reified T : Any> DKodeinAware.instanceOrNull(tag: Any? = null): T? = dkodein.InstanceOrNull(erased<T>(), tag)

inline fun <reified T : Any> DKodeinAware.provider(tag: Any? = null): () -> T = dkodein.Provider(erased<T>(), tag)

inline fun <reified A, reified T : Any> DKodeinAware.factory(tag: Any? = null): (A) -> T = dkodein.Factory(erased<A>(), erased<T>(), tag)

inline fun <reified A, reified T : Any> DKodeinAware.factoryOrNull(tag: Any? = null): ((A) -> T)? = dkodein.FactoryOrNull(erased<A>(), erased<T>(), tag)

inline fun <reified A1, reified A2, reified T : Any> DKodeinAware.factory2(tag: Any? = null): (A1, A2) -> T {
    val f = dkodein.Factory(erased<Multi2<A1, A2>>(), erased<T>(), tag)
    return { a1, a2 -> f(Multi2(a1, a2, erased())) }
}

/** This DKodein seen from [context]. */
inline fun <reified C : Any> DKodeinAware.on(context: C): DKodein = dkodein.On(kcontext(context))
