/*
 * Lists three result values, W, L and D, with no extra data.
 */
package se.velrivik.livescore.domain

enum class Form { W, L, D }
