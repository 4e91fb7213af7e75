package se.velrivik.livescore.screens.edit_screen
