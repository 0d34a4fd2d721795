// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * Base of the generated swipe-card binders. Nothing in this project shows swipe cards; only the
 * callbacks the generated binders override are declared.
 *
 * @param <S> the card view type
 * @param <P> the swipe option type
 * @param <Q> the swipe decor type
 */
public abstract class SwipeViewBinder<T, S extends View, P, Q> extends ViewBinder<T, S> {

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    protected abstract void bindSwipeHead(T resolver);

    protected abstract void bindSwipeOut(T resolver);

    protected abstract void bindSwipeCancelState();

    protected abstract void bindSwipeIn(T resolver);

    protected abstract void bindSwipeInState();

    protected abstract void bindSwipeOutState();

    protected abstract void bindSwipePrepare(T resolver, int position);

    protected abstract void bindSwipeView(S swipeView);
}
