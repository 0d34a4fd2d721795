/*
 * Binds a CountryView to the country_list_view row inside a swipe card stack that does not track
 * direction. bindViews stores the three widgets from the card in the resolver's headerText, flag
 * and totalText. resolveView passes control to onResolve, and unbind clears those fields and
 * releases the resolver. All swipe state, position and click hooks are empty, so swiping a card
 * changes nothing in CountryView.
 */
package com.mitabex.securevpn.view;

import com.mitabex.securevpn.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;

/**
 * This class is used to resolve cards and bind view.
*/
public class CountryView$SwipeViewBinder extends SwipeViewBinder<CountryView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    public CountryView$SwipeViewBinder(CountryView resolver) {
        super(resolver, R.layout.country_list_view, false);
    }

    @Override
    protected void bindSwipeHead(CountryView resolver) {

    }

    @Override
    protected void bindSwipeOut(CountryView resolver) {

    }

    @Override
    protected void bindSwipeCancelState() {

    }

    @Override
    protected void bindViewPosition(CountryView resolver, int position) {

    }

    @Override
    protected void bindSwipeIn(CountryView resolver) {

    }

    @Override
    protected void bindSwipeInState() {

    }

    @Override
    protected void bindSwipeOutState() {

    }

    @Override
    protected void bindSwipePrepare(CountryView resolver, int position) {

    }

    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView swipeView) {

    }

    @Override
    protected void bindViews(CountryView resolver, SwipePlaceHolderView.FrameView swipeLayout) {
        // Each lookup runs on the card's own FrameView, so every card's resolver gets the widgets
        // from its own card and not from the whole stack.
        resolver.headerText = swipeLayout.findViewById(R.id.countryTv);
        resolver.flag = swipeLayout.findViewById(R.id.iconImg);
        resolver.totalText = swipeLayout.findViewById(R.id.total);
    }

    @Override
    protected void bindClick(CountryView resolver, SwipePlaceHolderView.FrameView swipeLayout) {

    }

    @Override
    protected void bindLongClick(CountryView resolver, SwipePlaceHolderView.FrameView swipeLayout) {

    }

    @Override
    protected void recycleView() {
    }

    @Override
    protected void unbind() {
        CountryView resolver = getResolver();
        // Skipped when no resolver is attached or isNullable() is false; in that case the view
        // references stay set.
        if(resolver != null && isNullable()) {
            resolver.headerText = null;
            resolver.flag = null;
            resolver.totalText = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    protected void resolveView(CountryView resolver) {
        resolver.onResolve();
    }
}
