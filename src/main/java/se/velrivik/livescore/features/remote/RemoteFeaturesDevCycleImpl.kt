/*
 * Exposes each remote feature as a Feature that pairs a base value from RemoteFeaturesBaseImpl
 * with a value that may be stored locally in SharedPreferences. Every property is built lazily on
 * first access and then cached, so each instance builds each Feature once. Most properties pass
 * the preferences and the base object to a helper class and invoke it. changingThemeAllowed,
 * appNewsList and bettingTvChannels do the merge inline: a readable stored value under the
 * feature's key replaces value, originalValue keeps the base value, and any failure keeps the base
 * value. webFeatures comes from the preferences alone.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.AppNews
import se.velrivik.livescore.features.model.BettingTvChannels
import se.velrivik.livescore.features.model.Coupons
import se.velrivik.livescore.features.model.CustomEntityHeaders
import se.velrivik.livescore.features.model.ExtendedOdds
import se.velrivik.livescore.features.model.PlayoffTrees
import se.velrivik.livescore.features.model.PromotionsLegals
import se.velrivik.livescore.features.model.PromotionsMarkets

/**
 * The constructor parameters are not stored as properties; they are only captured by the lazy
 * initializers, which read them on first access.
 */
internal class RemoteFeaturesDevCycleImpl(
    remoteFeaturesPreferences: SharedPreferences,
    remoteFeaturesBase: RemoteFeaturesBaseImpl,
) : RemoteFeatures {

    override val enableShowPostponedMatchesSetting: Feature<Boolean> by lazy {
                with(remoteFeaturesBase) {
                    // Inside with, this is remoteFeaturesBase, so the helper gets both the
                    // preferences and the base features; calling the helper object with () yields
                    // the Feature that the lazy delegate caches.
                    EnableShowPostponedMatchesSettingLambda(remoteFeaturesPreferences, this)()
                }
            }

    override val shouldEnableAddApptrAds: Feature<Boolean> by lazy {
                with(remoteFeaturesBase) {
                    ShouldEnableAddApptrAdsFeature(remoteFeaturesPreferences, this)()
                }
            }

    override val enableConsentPopup: Feature<Boolean> by lazy {
                with(remoteFeaturesBase) {
                    EnableConsentPopupFeatureProvider(remoteFeaturesPreferences, this)()
                }
            }

    override val enableAgeGatingPopup: Feature<Boolean> by lazy {
                with(remoteFeaturesBase) {
                    EnableAgeGatingPopupFeatureProvider(remoteFeaturesPreferences, this)()
                }
            }

    override val enableTvListings: Feature<Boolean> by lazy {
                with(remoteFeaturesBase) {
                    EnableTvListingsLambda(remoteFeaturesPreferences, this)()
                }
            }

    override val showProfile: Feature<Boolean> by lazy {
                with(remoteFeaturesBase) {
                    ShowProfileFeature(remoteFeaturesPreferences, this)()
                }
            }

    // A value stored in the preferences under the feature's key overrides the base value
    override val changingThemeAllowed: Feature<Boolean> by lazy {
                with(remoteFeaturesBase) {
                    // Inside with, the name resolves against remoteFeaturesBase first, so this is
                    // the base Feature, not this lazy property.
                    val configVariableKey = changingThemeAllowed
                    // value starts as the base value and changes only when a stored value is read
                    // successfully; every exit copies it, so a failure at any step leaves the base
                    // value.
                    var value = configVariableKey.value
                    try {
                        val key = configVariableKey.key
                        // kclass is the feature's value type, and the when below uses it to choose
                        // which SharedPreferences getter reads the override.
                        val kclass: KClass<*> = Boolean::class
                        value = when (kclass) {
                            // contains is checked first because getBoolean would otherwise return
                            // its false default, which cannot be told apart from a stored false.
                            // Example: base true and stored false give value false; with nothing
                            // stored, value stays true.
                            Boolean::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getBoolean(key, false) as Boolean else value
                            String::class -> remoteFeaturesPreferences.getString(key, value as String) as Boolean
                            Int::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getInt(key, 0) as Boolean else value

                            Long::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getLong(key, 0L) as Boolean else value

                            Float::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getFloat(key, 0.0f) as Boolean else value
                            else -> when {
                                kclass.java.isEnum -> {
                                    val enumConstants: Array<out Any>? = Boolean::class.java.enumConstants
                                    var result: Boolean? = null

                                    val enumName = remoteFeaturesPreferences.getString(key, null) ?: return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)

                                    if (null != enumConstants) {
                                        result = enumConstants
                                            .filter { it is Enum<*> && it.name == enumName }
                                            .getOrNull(0) as? Boolean
                                    }

                                    if (null != result) result else value
                                }
                                else -> {
                                    try {
                                        val configVariableValue = remoteFeaturesPreferences.getString(key, null) ?: return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                                        val jsonDecoded = jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<Boolean>()) as KSerializer<Boolean>, configVariableValue)
                                        jsonDecoded ?: value
                                    } catch (exception: Exception) {
                                        value
                                    }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        // Reached when a getter throws, for example getBoolean raising
                        // ClassCastException because a non-boolean is stored under the key; the
                        // assignment to value never ran, so the base value is returned.
                        return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                    }
                    // originalValue is always the base value, so value and originalValue differ
                    // only when a stored override replaced it. Example: base true, stored false
                    // gives value false and originalValue true.
                    return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                }
            }

    override val coupons: Feature<Coupons> by lazy {
                with(remoteFeaturesBase) {
                    // Non-Boolean features use the same helper pattern; whatever reading of the
                    // stored preference this type needs happens inside the helper, not in this
                    // class.
                    CouponsFeatureProvider(remoteFeaturesPreferences, this)()
                }
            }

    override val customEntityHeaders: Feature<CustomEntityHeaders> by lazy {
                with(remoteFeaturesBase) {
                    CustomEntityHeadersFeatureProvider(remoteFeaturesPreferences, this)()
                }
            }

    override val promotionsMarkets: Feature<PromotionsMarkets> by lazy {
                with(remoteFeaturesBase) {
                    PromotionsMarketsFeature(remoteFeaturesPreferences, this)()
                }
            }

    override val promotionsLegals: Feature<PromotionsLegals> by lazy {
                with(remoteFeaturesBase) {
                    PromotionsLegalsLambda(remoteFeaturesPreferences, this)()
                }
            }

    override val appNewsList: Feature<List<AppNews>> by lazy {
                with(remoteFeaturesBase) {
                    // Same merge as changingThemeAllowed, but for a list of AppNews decoded from
                    // JSON.
                    val configVariableKey = appNewsList
                    var value = configVariableKey.value
                    try {
                        val key = configVariableKey.key
                        // List is none of the primitive getter types, and List::class.java is an
                        // interface, not an enum, so the when falls through to the JSON branch.
                        val kclass: KClass<*> = List::class
                        value = when (kclass) {
                            Boolean::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getBoolean(key, false) as List<AppNews> else value
                            String::class -> remoteFeaturesPreferences.getString(key, value as String) as List<AppNews>
                            Int::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getInt(key, 0) as List<AppNews> else value

                            Long::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getLong(key, 0L) as List<AppNews> else value

                            Float::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getFloat(key, 0.0f) as List<AppNews> else value
                            else -> when {
                                kclass.java.isEnum -> {
                                    val enumConstants: Array<out Any>? = List::class.java.enumConstants
                                    var result: List<AppNews>? = null

                                    val enumName = remoteFeaturesPreferences.getString(key, null) ?: return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)

                                    if (null != enumConstants) {
                                        result = enumConstants
                                            .filter { it is Enum<*> && it.name == enumName }
                                            .getOrNull(0) as? List<AppNews>
                                    }

                                    if (null != result) result else value
                                }
                                else -> {
                                    try {
                                        // getString with a null default returns null only when the
                                        // key is absent; in that case the base list is returned at
                                        // once, with value and originalValue both the base list.
                                        val configVariableValue = remoteFeaturesPreferences.getString(key, null) ?: return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                                        // The serializer is looked up from typeOf<List<AppNews>>,
                                        // so each element is decoded as AppNews. Example: a stored
                                        // "[]" gives an empty list as value while originalValue
                                        // keeps the base list.
                                        val jsonDecoded = jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<List<AppNews>>()) as KSerializer<List<AppNews>>, configVariableValue)
                                        jsonDecoded ?: value
                                    } catch (exception: Exception) {
                                        // Malformed JSON, JSON that does not match AppNews, or a
                                        // non-string stored under the key makes a call throw, and
                                        // the base list is kept.
                                        value
                                    }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        // Catches anything the inner try does not, keeping the base list
                        // unchanged.
                        return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                    }
                    return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                }
            }

    override val bettingTvChannels: Feature<BettingTvChannels> by lazy {
                with(remoteFeaturesBase) {
                    val configVariableKey = bettingTvChannels
                    var value = configVariableKey.value
                    try {
                        val key = configVariableKey.key
                        // Which nested branch runs depends on how BettingTvChannels is declared:
                        // an enum class takes the name-matching branch, any other type the JSON
                        // branch.
                        val kclass: KClass<*> = BettingTvChannels::class
                        value = when (kclass) {
                            Boolean::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getBoolean(key, false) as BettingTvChannels else value
                            String::class -> remoteFeaturesPreferences.getString(key, value as String) as BettingTvChannels
                            Int::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getInt(key, 0) as BettingTvChannels else value

                            Long::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getLong(key, 0L) as BettingTvChannels else value

                            Float::class -> if (remoteFeaturesPreferences.contains(key)) remoteFeaturesPreferences.getFloat(key, 0.0f) as BettingTvChannels else value
                            else -> when {
                                kclass.java.isEnum -> {
                                    val enumConstants: Array<out Any>? = BettingTvChannels::class.java.enumConstants
                                    var result: BettingTvChannels? = null

                                    // With no string stored under the key, the base feature is
                                    // returned unchanged instead of being matched against any
                                    // constant.
                                    val enumName = remoteFeaturesPreferences.getString(key, null) ?: return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)

                                    if (null != enumConstants) {
                                        // Only the first constant whose name equals the stored
                                        // string is used, and the safe cast leaves result null if
                                        // that constant is not a BettingTvChannels.
                                        result = enumConstants
                                            .filter { it is Enum<*> && it.name == enumName }
                                            .getOrNull(0) as? BettingTvChannels
                                    }

                                    // A stored name that matches no constant keeps the base value
                                    // instead of failing.
                                    if (null != result) result else value
                                }
                                else -> {
                                    try {
                                        // A missing key returns the base feature immediately, like
                                        // the list case above.
                                        val configVariableValue = remoteFeaturesPreferences.getString(key, null) ?: return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                                        // The serializer is found from typeOf<BettingTvChannels>,
                                        // so the stored string has to be JSON for that type.
                                        val jsonDecoded = jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<BettingTvChannels>()) as KSerializer<BettingTvChannels>, configVariableValue)
                                        jsonDecoded ?: value
                                    } catch (exception: Exception) {
                                        // Any decode or read failure keeps the base value, so a
                                        // corrupt stored string cannot replace it.
                                        value
                                    }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                    }
                    // Reached after any branch that did not return early; originalValue is the
                    // base value in every path.
                    return@with configVariableKey.copy(value = value, originalValue = configVariableKey.value)
                }
            }

    override val playoffTrees: Feature<PlayoffTrees> by lazy {
                with(remoteFeaturesBase) {
                    // Like the other helper-backed properties, the helper is built and invoked
                    // once, on first access.
                    PlayoffTreesLambda(remoteFeaturesPreferences, this)()
                }
            }

    override val enablePrebidRequests: Feature<Boolean> by lazy {
                with(remoteFeaturesBase) {
                    EnablePrebidRequestsFeatureProvider(remoteFeaturesPreferences, this)()
                }
            }

    override val extendedOdds: Feature<ExtendedOdds> by lazy {
                with(remoteFeaturesBase) {
                    ExtendedOddsLambda(remoteFeaturesPreferences, this)()
                }
            }

    override val webFeatures: List<Feature<Any>> by lazy {
        // Unlike every other property, this one uses only the preferences, with no
        // remoteFeaturesBase, and holds Feature<Any> entries.
        WebFeaturesProvider(remoteFeaturesPreferences)()
    }
}
