package se.velrivik.livescore.ad_system.util
