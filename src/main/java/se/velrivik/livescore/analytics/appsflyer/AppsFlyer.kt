/*
 * Marks the AppsFlyer setup as an Initializable and adds no members of its own.
 */
package se.velrivik.livescore.analytics.appsflyer

import se.velrivik.livescore.analytics.Initializable

interface AppsFlyer : Initializable
