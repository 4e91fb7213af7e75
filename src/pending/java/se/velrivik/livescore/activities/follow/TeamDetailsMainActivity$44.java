package se.velrivik.livescore.activities.follow;

class TeamDetailsMainActivity$44 implements Runnable {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$44(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // getBottom is the scroll view's own bottom edge, not its content height.
        this.activity.scrollView.scrollTo(0, this.activity.scrollView.getBottom());
    }
}
