package se.velrivik.livescore.multiball.persistence.core.storage.version

/** The storage mediators' name for the same per-key version record. */
typealias VersionStorage2 = VersionStorage

typealias PrefVersionStorage2 = PrefVersionStorage
