/*
 * Shows one labelled point on a Google map. onCreate reads the label and coordinates from the
 * intent extras, then setupMap asks the map fragment for its map. Once the map arrives, drawMarker
 * centres the camera there at the configured zoom and places a marker. setupMap runs again on each
 * resume but only requests a map while none is held.
 */
package se.velrivik.livescore.activities;

import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.AppFeatures;

public class StadiumMapActivity extends BaseActivity {

	private GoogleMap map;
	private float zoomLevel;
	private LatLng location;
	private String label;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.stadium_map);

		readIntent();

		setupMap();
	}

	private void readIntent() {
		zoomLevel = getResources().getInteger(R.integer.initial_zoom_level);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			label = bundle.getString("label", "");

			// A missing coordinate extra becomes "0", and a malformed one falls back too, so
			// either case shows the point 0,0.
			try {
				String latitude = bundle.getString("latitude", "0");
				String longitude = bundle.getString("longitude", "0");
				
				location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
			} catch (NumberFormatException e) {
				location = new LatLng(0, 0);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		setupMap();	
	}

	private void setupMap() {
		if (this.map == null) {
			SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
			// The map is handed over once it is ready (getMapAsync); the marker is drawn then.
			fragment.getMapAsync(googleMap -> {
				if (this.map == null) {
					map = googleMap;
					drawMarker();
				}
			});
		}
	}

	private void drawMarker() {
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));
		
		// An empty label gives a bare marker; otherwise the marker gets a title and its info
		// window is opened at once.
		if (label.isEmpty()) {
			map.addMarker(new MarkerOptions()
					.position(location));
		} else {
			map.addMarker(new MarkerOptions()
					.position(location)
					.title(label)).showInfoWindow();
		}
		
		map.setMapType(4);
	}

	@Override
	public void finish() {
		super.finish();

		// Wide layouts slide the closing screen out to the right; other layouts keep the default
		// transition.
		if (AppFeatures.isWideLayout(this)) {
			overridePendingTransition(0, R.anim.slide_out_right);
		}
	}
}
