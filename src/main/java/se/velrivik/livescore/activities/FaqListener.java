package se.velrivik.livescore.activities;

/** The portrait more screen's FAQ entry: the FAQ page the landscape screen shows in its pane. */
class FaqListener extends UrlListener {

	FaqListener(MoreActivity activity) {
		super(activity, "http://www.sportsapp.example/app/faq.html");
	}
}
