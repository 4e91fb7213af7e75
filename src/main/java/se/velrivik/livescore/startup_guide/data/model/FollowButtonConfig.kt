/*
 * Three fixed variants classifying a follow button's configuration.
 */
package se.velrivik.livescore.startup_guide.data.model

sealed class FollowButtonConfig {
    object Other : FollowButtonConfig()
    object Popular : FollowButtonConfig()
    object Followed : FollowButtonConfig()
}
