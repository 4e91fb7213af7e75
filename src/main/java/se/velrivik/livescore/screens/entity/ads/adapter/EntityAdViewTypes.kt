package se.velrivik.livescore.screens.entity.ads.adapter
