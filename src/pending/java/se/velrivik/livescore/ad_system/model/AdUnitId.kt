package se.velrivik.livescore.ad_system.model

typealias AdUnitId = se.velrivik.livescore.ads.gam.AdUnitId
