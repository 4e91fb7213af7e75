/*
 * One mutable list serves three roles. As a builder, it checks that the list is set before
 * wrapping it in RolloutAssignments. As a cue timeline, it has a single event at time zero whose
 * cues are the list. As a task continuation, it completes with a copy of the list. The Context
 * constructor fills the list with the code cache and cache directories.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RolloutAssignmentsState implements CueTimeline, TaskContinuation {
  public List rolloutAssignments;

  public RolloutAssignmentsState(List rolloutAssignments, byte variant) {
    switch (variant) {
      case 3:
        this.rolloutAssignments = (List) rolloutAssignments;
        return;
      default:
        this.rolloutAssignments = rolloutAssignments;
        return;
    }
  }

  public RolloutAssignmentsState(Context context) {
    Objects.requireNonNull(context);
    this.rolloutAssignments = DecodeUtil.listOf(new File[] {context.getCodeCacheDir(), context.getCacheDir()});
  }

  public RolloutAssignments build() {
    List list = this.rolloutAssignments;
    if (list != null) {
      return new RolloutAssignments(list);
    }
    // A missing list is reported through kd0.throwIllegalState with the property name, so build
    // never wraps a null list.
    kd0.throwIllegalState("Missing required properties: rolloutAssignments");
    return null;
  }

  public void setRolloutAssignments(List list) {
    if (list != null) {
      this.rolloutAssignments = list;
    } else {
      // A null argument is rejected, so a list that was already set is kept.
      CryptoChecks.throwNullPointer("Null rolloutAssignments");
    }
  }

  @Override
  public int findIndex(long j) {
    // Example: a time of -5 gives index 0, the single event, while 0 or any later time gives -1.
    if (j < 0) {
      return 0;
    } else {
      return -1;
    }
  }

  @Override
  public long getPeriodUs(int i) {
    // Only index 0 is accepted, and its time is always 0.
    MiscUtils2.checkCondition(i == 0);
    return 0L;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public List getCues(long j) {
    // The cues are the whole list from time 0 onward, and an empty list before that.
    return j >= 0 ? rolloutAssignments : Collections.emptyList();
  }

  @Override
  public Object continueWith(Task task) {
    ArrayList arrayList = new ArrayList();
    // A fresh ArrayList is returned, so later changes to this state's list do not reach the task's
    // result.
    arrayList.addAll(rolloutAssignments);
    return TaskFileUtils.completedTask(arrayList);
  }

  public RolloutAssignmentsState() {}
}
