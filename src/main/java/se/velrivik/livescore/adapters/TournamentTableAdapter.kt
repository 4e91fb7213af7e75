package se.velrivik.livescore.adapters
