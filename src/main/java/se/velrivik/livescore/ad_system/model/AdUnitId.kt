package se.velrivik.livescore.ad_system.model
