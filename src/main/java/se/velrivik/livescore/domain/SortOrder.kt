/*
 * Two sort keys that can be selected: time or priority.
 */
package se.velrivik.livescore.domain

enum class SortOrder {
    TIME,
    PRIORITY
}
