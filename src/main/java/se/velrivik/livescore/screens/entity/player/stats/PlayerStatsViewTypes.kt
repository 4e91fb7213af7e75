package se.velrivik.livescore.screens.entity.player.stats
