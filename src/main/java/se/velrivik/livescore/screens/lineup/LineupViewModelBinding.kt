/*
 * Supplies LineupViewModel through Kodein while letting the activity's ViewModel store own it, so
 * one instance lives per activity.
 */
package se.velrivik.livescore.screens.lineup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class LineupViewModelBinding(private val creator: (NoArgSimpleBindingKodein<*>) -> Any, private val activity: AppCompatActivity) : (NoArgSimpleBindingKodein<*>) -> LineupViewModel {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): LineupViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = creator(binding) as T
        }

        // get() reuses a stored model for this activity and calls the factory, and thus creator,
        // only when none exists yet.
        return ViewModelProviders.of(activity, factory).get(LineupViewModel::class.java)
    }
}
