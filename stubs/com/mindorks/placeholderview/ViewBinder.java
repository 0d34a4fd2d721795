// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * Base of the generated binders: holds one resolver (a plain row object such as CountryView) and
 * the layout it is shown in, and declares the callbacks the generated subclasses fill in.
 *
 * @param <T> the resolver type
 * @param <V> the type of the inflated row view
 */
public abstract class ViewBinder<T, V extends View> {

    private T resolver;
    private Object animationResolver;
    private final int layoutId;
    private final boolean nullable;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    protected abstract void bindViewPosition(T resolver, int position);

    /** Looks up the row's views in the inflated layout and hands them to the resolver. */
    protected abstract void bindViews(T resolver, V view);

    protected abstract void bindClick(T resolver, V view);

    protected abstract void bindLongClick(T resolver, V view);

    protected abstract void recycleView();

    protected abstract void unbind();

    /** Lets the resolver fill the views bound in bindViews. */
    protected abstract void resolveView(T resolver);

    protected T getResolver() {
        return resolver;
    }

    protected void setResolver(T resolver) {
        this.resolver = resolver;
    }

    protected void setAnimationResolver(Object animationResolver) {
        this.animationResolver = animationResolver;
    }

    protected boolean isNullable() {
        return nullable;
    }

    /** The layout resource the row is inflated from. */
    protected int getLayoutId() {
        return layoutId;
    }
}
