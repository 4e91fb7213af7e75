package se.velrivik.livescore.screens.leader_boards.adapter
