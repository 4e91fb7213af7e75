/*
 * Abstract base for the entity screen's binding that passes the scheduler factory straight to
 * BindingAdapter.
 */
package se.velrivik.livescore.screens.entity

import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

abstract class EntityBinding(
    schedulers: SchedulersFactory
) : BindingAdapter(schedulers)
