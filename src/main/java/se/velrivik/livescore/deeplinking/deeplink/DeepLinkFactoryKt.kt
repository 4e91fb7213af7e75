package se.velrivik.livescore.deeplinking.deeplink
