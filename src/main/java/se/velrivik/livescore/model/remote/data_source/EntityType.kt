package se.velrivik.livescore.model.remote.data_source

/**
 * The demux's entity kinds; the same enum as the multiball data source's (value = the type query
 * parameter).
 */
typealias EntityType = se.velrivik.livescore.multiball.api.data_source.EntityType
