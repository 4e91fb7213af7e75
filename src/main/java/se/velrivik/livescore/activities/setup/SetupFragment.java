/*
 * Declares the navigation-toggle contract for setup screens, and a TeamCategory enum that pairs
 * each category with a string resource and a count of preselected items.
 */
package se.velrivik.livescore.activities.setup;

import se.velrivik.livescore.R;

public interface SetupFragment {

	public enum TeamCategory {
		/**
		 * INTERNATIONAL preselects 2 items, NATIONAL 3 and SEARCH none; getNumOfPreselectedTeams
		 * returns this count.
		 */
		INTERNATIONAL(R.string.international, 2), 
		NATIONAL(R.string.national, 3), 
		SEARCH(R.string.search, 0);
		
		int stringResource;
		int numOfPreselectedItems;
		
		TeamCategory(int stringResource, int numOfPreselectedItems) {
			this.stringResource = stringResource;
			this.numOfPreselectedItems = numOfPreselectedItems;
		}
		
		public int getNumOfPreselectedTeams() {
			return numOfPreselectedItems;
		}
		
		public int getStringResource() {
			return stringResource;
		}
		
	}
	
	void setNavigationEnabled(boolean enabled);
	
}
