package se.velrivik.livescore.ads.controllers

typealias VideoAdController = se.velrivik.livescore.ads.gam.VideoAdController
