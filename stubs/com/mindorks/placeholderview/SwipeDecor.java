// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

/**
 * Decoration settings of swipe cards; only named as a type parameter by the generated binders.
 */
public class SwipeDecor {
}
