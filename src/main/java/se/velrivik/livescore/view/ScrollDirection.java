/*
 * Names the two ways a scroll can move: up or down.
 */
package se.velrivik.livescore.view;

enum ScrollDirection {

	UP, DOWN;
}
