package se.velrivik.livescore.screens.calendar.calendar_day.adapter
