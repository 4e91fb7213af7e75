package se.velrivik.livescore.subscriptions.repository
