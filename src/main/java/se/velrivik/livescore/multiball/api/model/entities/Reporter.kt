package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Who reported a lineup. The app reads none of its fields yet, so they are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Reporter
