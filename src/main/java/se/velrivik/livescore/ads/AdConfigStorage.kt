package se.velrivik.livescore.ads

import se.velrivik.livescore.model.remote.old_entities.AdzerkConfig

/**
 * Where the older ad server's config is kept (AdConfigStorageImpl
 * implements it, BatchAdRequestHandler reads it before a request); null while none is stored.
 */
interface AdConfigStorage {
    var adConfig: AdzerkConfig?
}
