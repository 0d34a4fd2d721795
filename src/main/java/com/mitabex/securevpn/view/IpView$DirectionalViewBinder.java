/*
 * Connects IpView to the library's swipe-directional card stack using the server_list_view_api
 * layout. bindViews copies six child views of the inflated card into IpView's package-private
 * fields, and resolveView then hands control to IpView.onResolve, which needs those fields. unbind
 * clears the same fields plus prefs and ovpnTask. Every swipe, touch, click and position hook is
 * empty, so swiping a card changes nothing in IpView.
 */
package com.mitabex.securevpn.view;

import com.mitabex.securevpn.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;

public class IpView$DirectionalViewBinder extends SwipeDirectionalViewBinder<IpView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {
    public IpView$DirectionalViewBinder(IpView resolver) {
        // The resolver is the IpView these callbacks act on; getResolver returns it until unbind
        // sets it to null.
        super(resolver, R.layout.server_list_view_api, false);
    }

    protected void bindClick(IpView ipView, SwipePlaceHolderView.FrameView slidingView) {
    }

    protected void bindLongClick(IpView ipView, SwipePlaceHolderView.FrameView slidingView) {
    }

    protected void bindSwipeCancelState() {
    }

    protected void bindSwipeHead(IpView ipView) {
    }

    protected void bindSwipeIn(IpView ipView) {
    }

    protected void bindSwipeInDirectional(SwipeDirection direction) {
    }

    protected void bindSwipeInState() {
    }

    protected void bindSwipeOut(IpView ipView) {
    }

    protected void bindSwipeOutDirectional(SwipeDirection direction) {
    }

    protected void bindSwipeOutState() {
    }

    protected void bindSwipePrepare(IpView ipView, int position) {
    }

    protected void bindSwipeTouch(float posX, float posY, float prevTouchX, float prevTouchY) {
    }

    protected void bindSwipeView(SwipePlaceHolderView.FrameView slidingView) {
    }

    protected void bindSwipingDirection(SwipeDirection direction) {
    }

    protected void bindViewPosition(IpView ipView, int position) {
    }

    /**
     * Runs only correctly after bindViews has filled the view fields, since onResolve dereferences
     * all of them and a missing one throws NullPointerException.
     */
    protected void resolveView(IpView ipView) {
        ipView.onResolve();
    }

    protected void recycleView() {
    }

    protected void unbind() {
        IpView ipView = getResolver();
        // Nothing is cleared unless the resolver is still present and isNullable() is true, so a
        // second unbind after setResolver(null) does nothing.
        if (ipView != null && isNullable()) {
            ipView.ipText = null;
            ipView.childsignal = null;
            ipView.flagImg = null;
            ipView.part = null;
            ipView.premium = null;
            ipView.serverItem = null;
            ipView.prefs = null;
            ipView.ovpnTask = null;
            // Dropping the resolver and animation resolver releases the binder's reference to
            // IpView; getResolver returns null afterwards.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    protected void bindViews(IpView ipView, SwipePlaceHolderView.FrameView slidingView) {
        // findViewById returns null for an id absent from the layout, and onResolve would then
        // fail when it touches that field.
        ipView.ipText = slidingView.findViewById(R.id.ipText);
        ipView.childsignal = slidingView.findViewById(R.id.signal);
        ipView.flagImg = slidingView.findViewById(R.id.iconImg);
        ipView.part = slidingView.findViewById(R.id.part);
        ipView.premium = slidingView.findViewById(R.id.getpremium);
        ipView.serverItem = slidingView.findViewById(R.id.serverItemLayout);
    }
}
