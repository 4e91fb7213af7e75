package se.velrivik.livescore.screens.discover
