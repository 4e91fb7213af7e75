package se.velrivik.livescore.utils.ui_delegates

import androidx.fragment.app.h_2

interface HostActivityDelegate {
    /**
     * The activity whose window transitions and enter callback get configured.
     */
    fun getHostActivity(): h_2
}
