package se.velrivik.livescore.utils.network
