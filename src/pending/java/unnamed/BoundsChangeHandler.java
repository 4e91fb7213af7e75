/*
 * Keeps per-target edge-change masks and per-group active counts so that edge-bound entries can be
 * scaled and repositioned as progress is applied. recordBounds compares before and after bounds
 * and stores a left/top/right/bottom bit mask for each target. applyProgress later reads these
 * masks to pick each changed edge's position and updates every matching entry. onViewAdded and
 * onViewRemoved raise and lower a count on every group. A group is finished when its count falls
 * from positive to zero. Each callback ignores targets whose flags share no bit with 519.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every list walk in this class runs from the last index down to 0, and an empty list returns at
 * once.
 */
public final class BoundsChangeHandler extends BaseCallback {
    /**
     * Maps each target to its edge mask (1 left, 2 top, 4 right, 8 bottom). recordBounds writes
     * it, applyProgress reads it, and onViewRemoved drops it.
     */
    public final HashMap changeFlags = new HashMap();
    /**
     * Its intValue field holds the list of BoundsGroup objects that every callback walks.
     */
    public final ViewRef group;

    public BoundsChangeHandler(ViewRef group) {
        super(0);
        this.group = group;
    }

    /**
     * Decrements every group. finish runs only when a count goes from positive to zero: count 1
     * becomes 0 and finishes, while count 0 becomes -1 and does not.
     */
    @Override
    public void onViewRemoved(Target target) {
        ArrayList<BoundsGroup> groups = this.group.intValue;
        int typeMask = target.holder.getFlags();
        if ((typeMask & 519) == 0) {
            return;
        }
        changeFlags.remove(target);
        int i = groups.size() - 1;
        if (i >= 0) {
            while (true) {
                int i2 = i - 1;
                BoundsGroup boundsGroup = (BoundsGroup) groups.get(i);
                int count = boundsGroup.count;
                boolean wasActive = count > 0;
                int i3 = count - 1;
                boundsGroup.count = i3;
                if (wasActive && i3 == 0) {
                    boundsGroup.finish();
                }
                if (i2 < 0) {
                    return;
                } else {
                    i = i2;
                }
            }
        }
    }

    /**
     * Counterpart of onViewRemoved: each matching target adds one to every group's count.
     */
    @Override
    public void onViewAdded(Target target) {
        ArrayList<BoundsGroup> groups = this.group.intValue;
        int typeMask = target.holder.getFlags();
        if ((typeMask & 519) == 0) {
            return;
        }
        int i = groups.size() - 1;
        if (i < 0) {
            return;
        }
        int i2 = i;
        while (true) {
            int i3 = i2 - 1;
            ((BoundsGroup) groups.get(i2)).count++;
            if (i3 < 0) {
                return;
            } else {
                i2 = i3;
            }
        }
    }

    /**
     * Returns applyResult unchanged. Its effect is on the entries of every group: changed entries
     * are made visible, scaled and moved.
     */
    @Override
    public ApplyResult applyProgress(ApplyResult applyResult, List targets) {
        ArrayList<BoundsGroup> groups = this.group.intValue;
        // Per-edge positions of the targets whose recorded bounds changed on that edge
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int mask = 0;
        // If several targets changed the same edge, the lowest-index target writes last and its
        // position wins. Edges that no target changed keep the default 1.0.
        int i = targets.size() - 1;
        if (i >= 0) {
            while (true) {
                int i2 = i - 1;
                Target target = (Target) targets.get(i);
                Integer flags = (Integer) this.changeFlags.get(target);
                if (flags != null) {
                    int flags2 = flags;
                    float position = target.holder.getPosition();
                    if ((flags2 & 1) != 0) {
                        rectF.left = position;
                    }
                    if ((flags2 & 2) != 0) {
                        rectF.top = position;
                    }
                    if ((flags2 & 4) != 0) {
                        rectF.right = position;
                    }
                    if ((flags2 & 8) != 0) {
                        rectF.bottom = position;
                    }
                    // mask becomes the union of all changed edges and lets the entry loop skip
                    // entries that touch none of them.
                    mask |= flags2;
                }
                if (i2 < 0) {
                    break;
                }
                i = i2;
            }
        }
        RecordResult recordResult = applyResult.record;
        // The current bounds combine the record's bounds for masks 519 and 64. Each is divided by
        // the group's stored bounds to get a scale.
        Bounds current = Bounds.combine(recordResult.getBounds(519), applyResult.record.getBounds(64));
        int i3 = groups.size() - 1;
        if (i3 < 0) {
            return applyResult;
        }
        int outerIndex = i3;
        while (true) {
            int outerNext = outerIndex - 1;
            BoundsGroup boundsGroup = (BoundsGroup) groups.get(outerIndex);
            Bounds groupBounds = boundsGroup.bounds;
            ArrayList<BoundsEntry> entries = boundsGroup.entries;
            int i4 = entries.size() - 1;
            if (i4 >= 0) {
                int innerIndex = i4;
                while (true) {
                    int innerNext = innerIndex - 1;
                    BoundsEntry entry = entries.get(innerIndex);
                    byte entrymask = entry.mask;
                    if ((entrymask & mask) == 0) {
                        if (innerNext < 0) {
                            break;
                        }
                        innerIndex = innerNext;
                    } else {
                        EntryState entryState = entry.view;
                        // The shown flag makes setVisibility run only once per entry, however many
                        // progress steps follow.
                        if (!entryState.shown) {
                            entryState.shown = true;
                            Holder holder = entryState.holder;
                            if (holder != null) {
                                ((View) holder.view).setVisibility(0);
                            }
                        }
                        // Only single-edge masks get a scale and position. An entry whose mask has
                        // several bits (for example 3) overlaps the changed mask and is shown, but
                        // takes none of these branches.
                        if (entrymask == 1) {
                            int i5 = groupBounds.left;
                            // The scale is skipped when the group edge is 0 or less, so there is
                            // no division by zero. Example: group left 200 and current left 100
                            // give a scale of 0.5.
                            if (i5 > 0) {
                                entry.setScale((float) current.left / i5);
                            }
                            entry.setPosition(rectF.left);
                        } else if (entrymask == 2) {
                            int i6 = groupBounds.top;
                            if (i6 > 0) {
                                entry.setScale((float) current.top / i6);
                            }
                            entry.setPosition(rectF.top);
                        } else if (entrymask != 4) {
                            if (entrymask == 8) {
                                int i7 = groupBounds.bottom;
                                if (i7 > 0) {
                                    entry.setScale((float) current.bottom / i7);
                                }
                                entry.setPosition(rectF.bottom);
                            }
                        } else {
                            int r3 = groupBounds.right;
                            if (r3 > 0) {
                                entry.setScale((float) current.right / r3);
                            }
                            entry.setPosition(rectF.right);
                        }
                        if (innerNext < 0) {
                            break;
                        }
                        innerIndex = innerNext;
                    }
                }
            }
            if (outerNext < 0) {
                return applyResult;
            }
            outerIndex = outerNext;
        }
    }

    /**
     * Passes typedHolder through untouched. The mask is stored even when it is 0, so the target
     * stays in changeFlags but adds no edges.
     */
    @Override
    public TypedHolder recordBounds(Target target, TypedHolder typedHolder) {
        int bits = target.holder.getFlags();
        if ((bits & 519) == 0) {
            return typedHolder;
        }
        Bounds before = (Bounds) typedHolder.extra;
        Bounds after = (Bounds) typedHolder.data;
        // Example: before (0,0,10,10) and after (2,0,10,14) give mask 1|8 = 9.
        int mask = before.left != after.left ? 1 : 0;
        if (before.top != after.top) {
            mask |= 2;
        }
        if (before.right != after.right) {
            mask |= 4;
        }
        if (before.bottom != after.bottom) {
            mask |= 8;
        }
        this.changeFlags.put(target, mask);
        return typedHolder;
    }
}
