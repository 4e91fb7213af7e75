package se.velrivik.livescore.activities;

/** The portrait more screen's about entry: the about page the landscape screen shows in its pane. */
class AboutListener extends UrlListener {

	AboutListener(MoreActivity activity) {
		super(activity, "http://www.sportsapp.example/app/about.html");
	}
}
