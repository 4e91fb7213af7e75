package se.velrivik.livescore.screens.entity.team.adapter
