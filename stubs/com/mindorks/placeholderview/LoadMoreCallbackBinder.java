// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

/**
 * Implemented by the generated load-more binders; called when the end of a list is reached.
 */
public interface LoadMoreCallbackBinder<T> {

    void bindLoadMore(T resolver);
}
