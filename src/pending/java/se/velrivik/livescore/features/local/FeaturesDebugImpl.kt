package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.ConsentGeography
import se.velrivik.livescore.features.model.MultiballCacheType

/**
 * Each feature mirrors the base one but takes its value from the debug preferences when one is
 * stored.
 */
class FeaturesDebugImpl(
  featuresDebugPreferences: SharedPreferences,
  featuresBase: FeaturesBaseImpl
) : Features {

  /**
   * Lazy means preferences are read once, on first access; later edits to them are not seen by
   * this instance.
   */
  override val useCustomLocale: Feature<Boolean> by lazy { featuresBase.useCustomLocale.copy(featuresDebugPreferences) }

  override val leakCanary: Feature<Boolean> by lazy { featuresBase.leakCanary.copy(featuresDebugPreferences) }

  override val flipper: Feature<Boolean> by lazy { featuresBase.flipper.copy(featuresDebugPreferences) }

  override val stetho: Feature<Boolean> by lazy { featuresBase.stetho.copy(featuresDebugPreferences) }

  override val challengeStaging: Feature<Boolean> by lazy { featuresBase.challengeStaging.copy(featuresDebugPreferences) }

  override val deepLinkRefactoring: Feature<Boolean> by lazy { featuresBase.deepLinkRefactoring.copy(featuresDebugPreferences) }

  override val gamDebugAds: Feature<Boolean> by lazy { featuresBase.gamDebugAds.copy(featuresDebugPreferences) }

  override val prebidDebugAds: Feature<Boolean> by lazy { featuresBase.prebidDebugAds.copy(featuresDebugPreferences) }

  override val multiballCache: Feature<MultiballCacheType> by lazy { featuresBase.multiballCache.copy(featuresDebugPreferences) }

  override val multiballShimmerEffect: Feature<Boolean> by lazy { featuresBase.multiballShimmerEffect.copy(featuresDebugPreferences) }

  override val fakeSubscription: Feature<Boolean> by lazy { featuresBase.fakeSubscription.copy(featuresDebugPreferences) }

  override val gamTestDeviceId: Feature<String> by lazy { featuresBase.gamTestDeviceId.copy(featuresDebugPreferences) }

  override val consentGeography: Feature<ConsentGeography> by lazy { featuresBase.consentGeography.copy(featuresDebugPreferences) }

  override val enableInstantFeedbackForAmazon: Feature<Boolean> by lazy { featuresBase.enableInstantFeedbackForAmazon.copy(featuresDebugPreferences) }

  override val forceAddApptrAds: Feature<Boolean> by lazy { featuresBase.forceAddApptrAds.copy(featuresDebugPreferences) }
  override val showDebugUi: Feature<Boolean> by lazy { featuresBase.showDebugUi.copy(featuresDebugPreferences) }

  override val overrideRemoteFeatures: Feature<Boolean> by lazy { featuresBase.overrideRemoteFeatures.copy(featuresDebugPreferences) }
}

/**
 * Returns a copy of this feature whose value is overridden by the one stored in [preferences]
 * under the feature's key, keeping the base value alongside it.
 */
private inline fun <reified T : Any> Feature<T>.copy(preferences: SharedPreferences): Feature<T> {
  // The base value doubles as the fallback, so a key never written to the debug preferences keeps
  // it.
  val debugValue: T = preferences.read(key, value)
  return copy(key, debugValue, value)
}

/**
 * Reads a value of type [T] stored under [key], falling back to [default] when it is missing
 * or cannot be read. Enums are stored by name, other non-primitive types as JSON.
 */
private inline fun <reified T> SharedPreferences.read(key: String, default: T): T {
  val string = try {
    when (T::class) {
      // Missing and stored false must differ, so the base default is returned unless the key
      // exists. A value stored under another type throws and falls back to the default below.
      Boolean::class -> return if (contains(key)) getBoolean(key, false) as T else default
      String::class -> return getString(key, default as String) as T
      Int::class -> return if (contains(key)) getInt(key, 0) as T else default
      Long::class -> return if (contains(key)) getLong(key, 0L) as T else default
      Float::class -> return if (contains(key)) getFloat(key, 0.0f) as T else default
    }
    if (T::class.java.isEnum) {
      val name = getString(key, null) ?: return default
      // A stored name with no matching constant, such as after a rename, yields the base default.
      return T::class.java.enumConstants?.firstOrNull { (it as? Enum<*>)?.name == name } ?: default
    }
    getString(key, null) ?: return default
  } catch (e: Exception) {
    return default
  }
  val decoded = try {
    // Malformed JSON, or a type with no serializer, makes this null and so returns the base
    // default.
    jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<T>()), string)
  } catch (e: Exception) {
    null
  }
  @Suppress("UNCHECKED_CAST")
  return (decoded as T?) ?: default
}
