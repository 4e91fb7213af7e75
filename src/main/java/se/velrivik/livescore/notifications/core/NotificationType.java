/*
 * Maps notification names as they appear in strings to enum constants. Each constant carries a
 * drawable for its push icon and an object type. fromName returns null for a null or unknown name;
 * otherwise it first rewrites two legacy spellings through getNameCompat, then scans values() in
 * declaration order. Every constant uses the two-argument constructor, so objectType is always
 * "all".
 */
package se.velrivik.livescore.notifications.core;

import se.velrivik.livescore.notifications.R;

public enum NotificationType {
  REMINDER("match_reminder", R.drawable.ic_push_reminder),
  LINE_UP("lineup", R.drawable.ic_push_lineup),
  MATCH_START("kickoff", R.drawable.ic_push_kickoff),
  GOAL("goal", R.drawable.ic_push_goal),
  HIGHLIGHTS("video", R.drawable.ic_push_highlights),
  RED_CARD("red_card", R.drawable.ic_push_red_card),
  HALF_TIME_RESULT("half_time_result", R.drawable.ic_push_half_time),
  FULL_TIME_RESULT("end_of_match", R.drawable.ic_push_full_time),
  AWAITING_OVERTIME("awaiting_extra_time", R.drawable.ic_push_awaiting_overtime),
  AWAITING_PENALTIES("awaiting_penalties", R.drawable.ic_push_awaiting_penalties),
  POSTPONED("postponed", R.drawable.ic_push_postponed),
  START_DELAYED("start_delayed", R.drawable.ic_push_start_delayed),
  CANCELLED("cancelled", R.drawable.ic_push_cancelled),
  /**
   * Cancelled, interrupted and abandoned share one icon, and the penalty-goal and score-change
   * types reuse the goal icon.
   */
  INTERRUPTED("interrupted", R.drawable.ic_push_cancelled),
  ABANDONED("abandoned", R.drawable.ic_push_cancelled),
  MISSED_PENALTY("missed_penalty", R.drawable.ic_push_missed_penalty),
  PENALTY_GOAL("pen_shot_goal", R.drawable.ic_push_goal),
  SCORE_CHANGE("score_change", R.drawable.ic_push_goal),
  VAR_DECISION("var_decision", R.drawable.ic_push_var),
  DAILY_NEWS("daily_news", R.drawable.ic_news);

  /**
   * This field hides Enum.name(): for example, MATCH_START.getName() returns "kickoff" while
   * name() returns "MATCH_START".
   */
  private final String name;
  private final int pushImageResource;
  private final String objectType;

  NotificationType(String name, int pushImageResource) {
    this(name, pushImageResource, "all");
  }

  NotificationType(String name, int pushImageResource, String objectType) {
    this.name = name;
    this.pushImageResource = pushImageResource;
    this.objectType = objectType;
  }

  /**
   * Example: fromName("kickof") is rewritten to "kickoff" and returns MATCH_START. The match is
   * case-sensitive, so fromName("Goal") returns null.
   */
  public static NotificationType fromName(String name) {
    if (name == null)
      return null;

    name = getNameCompat(name);

    // values() returns a fresh copy of the array on each call, and the loop returns the first
    // constant whose name matches.
    for (NotificationType candidate : values()) {
      if (candidate.name.equals(name))
        return candidate;
    }

    return null;
  }

  // Maps legacy spellings to their current names
  private static String getNameCompat(String name) {
    if (name.equals("kickof"))
      return MATCH_START.name;

    if (name.equals("red_cards"))
      return RED_CARD.name;

    return name;
  }

  public String getName() {
    return name;
  }

  public String getObjectType() {
    return objectType;
  }

  public int getPushImageResource() {
    return pushImageResource;
  }

}
