package se.velrivik.livescore.multiball.persistence.core.cache_purging
