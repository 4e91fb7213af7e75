package se.velrivik.livescore.billing.entities

/** Whether purchases are made in a child-directed context. */
enum class ChildDirected { Unspecified, True, False }
