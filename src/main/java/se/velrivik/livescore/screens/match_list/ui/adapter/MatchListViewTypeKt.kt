package se.velrivik.livescore.screens.match_list.ui.adapter
