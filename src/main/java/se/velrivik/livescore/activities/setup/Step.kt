package se.velrivik.livescore.activities.setup

/** One step of the setup guide: the fragment class shown and the title string it shows under. */
class Step(val cls: Class<*>, val titleResourceId: Int)
