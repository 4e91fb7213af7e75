package se.velrivik.livescore.platform.components.match
