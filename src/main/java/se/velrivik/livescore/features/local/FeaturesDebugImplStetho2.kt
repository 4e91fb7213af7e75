/*
 * Builds the Stetho feature with any debug override applied. invoke takes the feature from
 * featuresBase, looks up its key in featuresDebugPreferences, and returns a copy whose value is
 * the stored Boolean and whose originalValue is the base value. If the key is absent, unreadable
 * or not a Boolean, the base value is used instead, so read errors do not escape. The class is a
 * zero-argument function, so callers invoke it whenever they need the current feature.
 */
package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

/**
 * Reads the debug override of the Stetho feature from [featuresDebugPreferences],
 * falling back to the value from [featuresBase] when nothing (or nothing readable) is stored.
 */
internal class FeaturesDebugImplStetho2(
  private val featuresDebugPreferences: SharedPreferences,
  private val featuresBase: FeaturesBaseImpl
) : Lambda<Feature<Boolean>>(0), () -> Feature<Boolean> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Feature<Boolean> {
    val preferences = featuresDebugPreferences
    // featuresBase.stetho is read on each call and supplies both the preference key and the
    // fallback value.
    val feature = featuresBase.stetho
    val rawValue: Any? = run run@{
      try {
        val key = feature.key
        val defaultValue = feature.value
        // With kClass fixed to Boolean::class, the when below takes its Boolean branch.
        val kClass: KClass<*> = Boolean::class
        return@run when (kClass) {
          // contains is checked first because getBoolean needs its own default, and without the
          // check an absent key would read as false rather than the base value.
          Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) else defaultValue
          String::class -> preferences.getString(key, defaultValue as String) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
          Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) else defaultValue
          Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) else defaultValue
          Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0f) else defaultValue
          else -> {
            if (kClass.java.isEnum) {
              val storedValue = preferences.getString(key, null) ?: return@run defaultValue
              val enumValues = Boolean::class.javaObjectType.enumConstants as Array<Any?>?
              return@run enumValues?.find { (it as? Enum<*>)?.name == storedValue } ?: defaultValue
            } else {
              val storedValue = preferences.getString(key, null) ?: return@run defaultValue
              try {
                val module = jsonIgnoreUnknownKeys.serializersModule
                jsonIgnoreUnknownKeys.decodeFromString(module.serializer<Boolean>(), storedValue) ?: defaultValue
              } catch (e: Exception) {
                defaultValue
              }
            }
          }
        }
      } catch (e: Exception) {
        // getBoolean throws ClassCastException when the key holds another type; this catch turns
        // that and any other read error into the base value.
        return@run feature.value
      }
    }
    val value: Boolean? = rawValue as? Boolean
    // Example: base false and stored true give value true and originalValue false; with no stored
    // key both are false.
    return feature.copy(value = value ?: feature.value, originalValue = feature.value)
  }
}
