/*
 * Binds a CountryView to the country_list_view row inside a directional swipe card stack.
 * bindViews looks up three widgets by id and stores them in the resolver's headerText, flag and
 * totalText fields, so those fields are filled only after binding. resolveView hands control to
 * the resolver's onResolve. Every swipe, touch, position and click hook is an empty override, so
 * this binder reacts to no gesture. unbind reverses what bindViews did.
 */
package com.mitabex.securevpn.view;

import com.mitabex.securevpn.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;

/**
 * This class is used to resolve cards and bind view.
*/
public class CountryView$DirectionalViewBinder extends SwipeDirectionalViewBinder<CountryView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {

    public CountryView$DirectionalViewBinder(CountryView resolver) {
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
    protected void bindSwipeInDirectional(SwipeDirection swipeDirection) {

    }

    @Override
    protected void bindSwipeOutState() {

    }

    @Override
    protected void bindSwipeOutDirectional(SwipeDirection swipeDirection) {

    }

    @Override
    protected void bindSwipingDirection(SwipeDirection swipeDirection) {

    }

    @Override
    protected void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {

    }

    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView swipeView) {

    }

    @Override
    protected void bindSwipePrepare(CountryView resolver, int position) {

    }

    @Override
    protected void bindViews(CountryView resolver, SwipePlaceHolderView.FrameView swipeLayout) {
        // findViewById returns null for an id that is not in the inflated layout, so a renamed or
        // removed widget leaves the matching field null instead of failing here.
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
        // Fields are cleared only when a resolver is attached and the base binder reports
        // isNullable(); otherwise the references stay set. After clearing, the resolver and
        // animation resolver are released, so getResolver no longer reaches this CountryView.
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
