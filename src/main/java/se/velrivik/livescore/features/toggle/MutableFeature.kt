/*
 * Narrows Feature so its value can be both read and assigned.
 */
package se.velrivik.livescore.features.toggle

interface MutableFeature<T> : Feature<T> {
    override var value: T
}
