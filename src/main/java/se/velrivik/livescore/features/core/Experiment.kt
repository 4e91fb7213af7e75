/*
 * Pairs an experiment key with the name of its assigned variation.
 */
package se.velrivik.livescore.features.core

data class Experiment(
    val key: String,
    val variationName: String,
)
