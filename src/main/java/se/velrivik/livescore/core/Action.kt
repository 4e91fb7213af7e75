/*
 * Empty marker interface that implementers share as a common supertype.
 */
package se.velrivik.livescore.core

interface Action
