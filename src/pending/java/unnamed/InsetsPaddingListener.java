/*
 * Reduces insets by the gaps between the container's first child and the container's edges, unless
 * skipInsets is set. applyWindowInsets takes those gaps off the window insets. applyPaddingInsets
 * takes the same gaps off both insets that a TypedHolder carries during animation. Each gap is
 * clamped at zero, and when all four are zero the input is returned unchanged.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class InsetsPaddingListener extends InsetsListenerBase {
    public final ContainerView view;

    public InsetsPaddingListener(ContainerView container) {
        super(1);
        this.view = container;
    }

    @Override
    public final WindowInsetsCompat applyWindowInsets(WindowInsetsCompat insets, List backCompatList) {
        ContainerView container = this.view;
        if (!container.skipInsets) {
            // At least one child is needed, because getChildAt(0) returns null for an empty
            // container and the next call would throw.
            View child = container.getChildAt(0);
            int leftInset = Math.max(0, child.getLeft());
            int topInset = Math.max(0, child.getTop());
            // Right and bottom gaps are measured from the container's size: a width of 1080 with a
            // child right edge at 1040 gives 40, and a child that overhangs the edge gives 0.
            int rightInset = Math.max(0, container.getWidth() - child.getRight());
            int bottomInset = Math.max(0, container.getHeight() - child.getBottom());
            if (leftInset != 0 || topInset != 0 || rightInset != 0 || bottomInset != 0) {
                return insets.impl.withInsets(leftInset, topInset, rightInset, bottomInset);
            }
        }
        return insets;
    }

    @Override
    public final TypedHolder applyPaddingInsets(AnimationInfo info, TypedHolder holder) {
        ContainerView container = this.view;
        if (!container.skipInsets) {
            View child = container.getChildAt(0);
            int leftInset = Math.max(0, child.getLeft());
            int topInset = Math.max(0, child.getTop());
            int rightInset = Math.max(0, container.getWidth() - child.getRight());
            int bottomInset = Math.max(0, container.getHeight() - child.getBottom());
            if (leftInset != 0 || topInset != 0 || rightInset != 0 || bottomInset != 0) {
                Insets remaining = Insets.of(leftInset, topInset, rightInset, bottomInset);
                // Both data and extra are reduced by the same four gaps before being packed into a
                // new holder.
                Insets result = WindowInsetsCompat.insetInsets((Insets) holder.data, remaining.left, remaining.top, remaining.right, remaining.bottom);
                Insets stable = WindowInsetsCompat.insetInsets((Insets) holder.extra, remaining.left, remaining.top, remaining.right, remaining.bottom);
                return new TypedHolder(result, stable, (byte)28);
            }
        }
        return holder;
    }
}
