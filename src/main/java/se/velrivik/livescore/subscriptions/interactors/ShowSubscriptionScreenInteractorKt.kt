package se.velrivik.livescore.subscriptions.interactors
