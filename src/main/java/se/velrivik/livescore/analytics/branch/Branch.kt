/*
 * Marks the Branch setup as an Initializable and adds no members of its own.
 */
package se.velrivik.livescore.analytics.branch

import se.velrivik.livescore.analytics.Initializable

interface Branch : Initializable
