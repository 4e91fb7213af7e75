package se.velrivik.livescore.activities.follow;

class TeamDetailsMainActivity$44 implements Runnable {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$44(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The content's height; the scroll view clamps it to its last position, the page's end.
        this.activity.scrollView.scrollTo(0, this.activity.scrollView.getChildAt(0).getHeight());
    }
}
