package se.velrivik.livescore.multiball.persistence.core.preferences
