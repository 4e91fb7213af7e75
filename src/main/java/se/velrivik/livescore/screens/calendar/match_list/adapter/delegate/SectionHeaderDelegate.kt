package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate
