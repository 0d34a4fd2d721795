// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder of one row in an {@link ExpandablePlaceHolderView}. A parent row owns the child rows
 * added after it; expanding it shows them, collapsing it hides them. Rows start collapsed.
 */
public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {

    private final boolean isParent;
    private boolean expanded;

    /** The inflated row, set by ExpandablePlaceHolderView. */
    View itemView;
    /** The child rows of a parent row, filled by ExpandablePlaceHolderView. */
    final List<ExpandableViewBinder<?, ?>> children = new ArrayList<>();

    /**
     * isSingleTop is accepted because the generated binders pass it; this stand-in does not use it
     * (each parent expands and collapses on its own).
     */
    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean isParent,
                                boolean isSingleTop) {
        super(resolver, layoutId, nullable);
        this.isParent = isParent;
    }

    protected abstract void bindParentPosition(int position);

    protected abstract void bindChildPosition(int position);

    /** Sets up the tap that expands or collapses the row. */
    protected abstract void bindToggle(T resolver, V view);

    protected abstract void bindExpand(T resolver);

    protected abstract void bindCollapse(T resolver);

    @Deprecated
    protected abstract void bindAnimation(int parentPosition, int childPosition, V view);

    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the child rows (if any) and tells the binder. */
    public void expand() {
        expanded = true;
        for (ExpandableViewBinder<?, ?> child : children) {
            child.itemView.setVisibility(View.VISIBLE);
        }
        bindExpand(getResolver());
    }

    /** Hides the child rows (if any) and tells the binder. */
    public void collapse() {
        expanded = false;
        for (ExpandableViewBinder<?, ?> child : children) {
            child.itemView.setVisibility(View.GONE);
        }
        bindCollapse(getResolver());
    }

    protected boolean isParent() {
        return isParent;
    }
}
