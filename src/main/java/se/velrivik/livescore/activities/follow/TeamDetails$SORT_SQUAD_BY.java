package se.velrivik.livescore.activities.follow;
