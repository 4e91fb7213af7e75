package se.velrivik.livescore.screens.coupon.view
