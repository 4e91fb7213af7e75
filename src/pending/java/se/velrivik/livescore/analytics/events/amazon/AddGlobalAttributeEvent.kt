/*
 * Event that, when accepted by an AmazonTracker, has it add one global attribute with this name
 * and a value that may be null.
 */
package se.velrivik.livescore.analytics.events.amazon

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class AddGlobalAttributeEvent(
     private val attributeName: String, 
     private val attributeValue: String?) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) {
        amazonTracker.addGlobalAttribute(attributeName, attributeValue)
    }
}
