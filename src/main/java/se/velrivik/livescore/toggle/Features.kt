/*
 * Keeps a registry of feature toggles keyed by their key, which each feature property fills in as
 * it is initialized.
 */
package se.velrivik.livescore.toggle

open class Features {

    /**
     * This must be declared above the feature properties, because their initializers run in
     * declaration order and write into it.
     */
    private val featuresMap = mutableMapOf<String, Feature<Any>>()

    private val msgPackApiDelegate = createFeature(
        key = "msg_pack_api",
        description = "Message Pack API refactoring",
        defaultValue = false
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T> createFeature(key: String, description: String, defaultValue: T): FeatureDelegate<T> {
        registerFeature(ImmutableFeature(key, description, defaultValue) as Feature<Any>)
        return FeatureDelegate<T>(key)
    }

    private fun registerFeature(feature: Feature<Any>) {
        // A repeated key replaces the feature stored earlier.
        featuresMap.put(feature.key, feature)
    }

    private inner class FeatureDelegate<T>(private val key: String)
}
