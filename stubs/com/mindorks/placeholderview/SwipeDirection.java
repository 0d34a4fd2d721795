// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

/**
 * Direction of a swipe; only named as a parameter type by the generated binders, which use no
 * constant of it.
 */
public enum SwipeDirection {
}
