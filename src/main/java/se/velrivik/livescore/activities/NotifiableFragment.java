/*
 * Declares two no-argument callbacks, notifyDataSetChanged and setData, for fragments.
 */
package se.velrivik.livescore.activities;

public interface NotifiableFragment {

	public void notifyDataSetChanged();

	void setData();

}
