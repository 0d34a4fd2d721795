// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holder of the swipe-card types the generated binders name. Nothing in this project shows swipe
 * cards.
 */
public final class SwipePlaceHolderView {

    private SwipePlaceHolderView() {
    }

    /** The view a swipe card is inflated into. */
    public static class FrameView extends FrameLayout {

        public FrameView(Context context) {
            super(context);
        }
    }

    /** Swipe settings of a card. */
    public static class SwipeOption {
    }
}
