package se.velrivik.livescore.startup_guide.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import se.velrivik.livescore.screens.startup_guide.R

/**
 * Blocking progress dialog the startup guide shows while it loads or saves; the activity removes it
 * by its tag.
 */
class LoadingView : DialogFragment() {

    companion object {
        fun newInstance(): LoadingView = LoadingView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_dialog_loading, container, false)
}
