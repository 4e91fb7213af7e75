package se.velrivik.livescore.analytics.amazon
