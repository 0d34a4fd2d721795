// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

/**
 * Holder of the directional swipe type the generated binders name. Nothing in this project shows
 * directional swipe cards.
 */
public final class SwipeDirectionalView {

    private SwipeDirectionalView() {
    }

    /** Swipe settings of a directional card. */
    public static class SwipeDirectionalOption {
    }
}
