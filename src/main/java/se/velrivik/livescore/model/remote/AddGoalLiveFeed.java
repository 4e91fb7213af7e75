/*
 * TeamLiveFeed subclass that declares no fields or methods of its own.
 */
package se.velrivik.livescore.model.remote;

public class AddGoalLiveFeed extends TeamLiveFeed {
}
