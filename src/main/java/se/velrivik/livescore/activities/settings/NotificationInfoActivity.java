/*
 * Shows notification info for the object in the "extra_id_object" extra; when that object is a
 * team, the title becomes its name with description, and otherwise the title is left unchanged.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Intent;
import android.os.Bundle;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;

public class NotificationInfoActivity extends LsFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.settings_notification_info);
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		IdObject idObject = (IdObject) intent.getSerializableExtra("extra_id_object");

		if (idObject instanceof Team) {
			setTitle(((Team) idObject).getNameWithDescription(this));
		}
	}

}
