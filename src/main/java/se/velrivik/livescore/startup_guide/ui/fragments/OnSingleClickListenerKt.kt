/*
 * Extension that installs the 200 ms click-throttling wrapper on a view.
 */
@file:JvmName("OnSingleClickListenerKt")

package se.velrivik.livescore.startup_guide.ui.fragments

import android.view.View

fun View.setOnSingleClickListener(l: ((View) ->Unit)){
    setOnClickListener(OnSingleClickListener(l))
}
