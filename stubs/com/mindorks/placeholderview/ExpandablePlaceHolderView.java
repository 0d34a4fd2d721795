// Stand-in for the outside library com.mindorks.placeholderview (PlaceHolderView), written for this project.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;

/**
 * A vertical list of expandable rows. Each row is a resolver object (such as CountryView or
 * IpView) shown through its generated {@code <Resolver>$ExpandableViewBinder}. A parent row owns
 * the rows added after it, up to the next parent, and starts collapsed.
 */
public class ExpandablePlaceHolderView extends LinearLayout {

    private ExpandableViewBinder<?, ?> lastParent;

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Adds one row: builds the resolver's generated binder, inflates its layout and runs
     * bindViews, bindToggle and resolveView.
     */
    @SuppressWarnings("unchecked")
    public ExpandablePlaceHolderView addView(Object resolver) {
        ExpandableViewBinder<Object, View> binder;
        try {
            Class<?> binderClass = Class.forName(resolver.getClass().getName() + "$ExpandableViewBinder",
                    true, resolver.getClass().getClassLoader());
            Constructor<?> constructor = binderClass.getConstructor(resolver.getClass());
            binder = (ExpandableViewBinder<Object, View>) constructor.newInstance(resolver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No expandable binder for " + resolver.getClass(), e);
        }

        View view = LayoutInflater.from(getContext()).inflate(binder.getLayoutId(), this, false);
        binder.itemView = view;
        if (binder.isParent()) {
            lastParent = binder;
        } else if (lastParent != null) {
            lastParent.children.add(binder);
            if (!lastParent.isExpanded()) {
                view.setVisibility(GONE);
            }
        }
        addView(view);

        binder.bindViews(resolver, view);
        binder.bindToggle(resolver, view);
        binder.resolveView(resolver);
        return this;
    }

    @Override
    public void removeAllViews() {
        lastParent = null;
        super.removeAllViews();
    }
}
