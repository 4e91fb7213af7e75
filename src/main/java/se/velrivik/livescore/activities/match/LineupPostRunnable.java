package se.velrivik.livescore.activities.match;

/**
 * Runs once the lineup tab's list has laid out its new pitch: the list is brought back to its
 * top, so the pitch shows (the plainest reading of a step posted right after the pitch is set up).
 */
class LineupPostRunnable implements Runnable {

    private final LineupFragment fragment;

    LineupPostRunnable(LineupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.recyclerView != null) {
            fragment.recyclerView.scrollToPosition(0);
        }
    }
}
