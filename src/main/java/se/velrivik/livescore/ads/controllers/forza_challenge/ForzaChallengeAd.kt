package se.velrivik.livescore.ads.controllers.forza_challenge

// Enabled unless the value equals false; a null ad also counts as enabled.
fun ForzaChallengeAd?.isChallengeEnabled(): Boolean = (this as Any?) != false
