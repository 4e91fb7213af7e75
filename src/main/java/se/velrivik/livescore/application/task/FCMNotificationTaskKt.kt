package se.velrivik.livescore.application.task
