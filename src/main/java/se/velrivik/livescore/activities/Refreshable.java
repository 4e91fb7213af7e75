package se.velrivik.livescore.activities;

/**
 * A page of a follow page whose host tells it when its data changed or when it was hidden.
 */
public interface Refreshable {

	void refreshData();

	void onDataChanged();

	void onHidden();
}
