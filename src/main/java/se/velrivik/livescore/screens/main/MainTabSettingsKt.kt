package se.velrivik.livescore.screens.main
