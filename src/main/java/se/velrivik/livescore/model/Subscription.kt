/*
 * Abstract base for a subscription to one IdObject, keyed by its class and id, with an optional
 * notification type.
 */
package se.velrivik.livescore.model

import se.velrivik.livescore.legacy.api.model.entities.IdObject

abstract class Subscription<T : IdObject> {

    open var notificationType: NotificationType? = null

    var remoteId: String? = null

    /**
     * With private setters, outside code can read the class and id but cannot reassign them.
     */
    var objectClass: Class<T>?
        private set

    var objectId: Long
        private set

    var idObject: IdObject? = null

    constructor(objectClass: Class<T>, objectId: Long, notificationType: NotificationType?) {
        this.objectClass = objectClass
        this.objectId = objectId
        this.notificationType = notificationType
    }
}
