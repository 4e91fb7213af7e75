package se.velrivik.livescore.multiball.persistence.core.storage.cache_purging
