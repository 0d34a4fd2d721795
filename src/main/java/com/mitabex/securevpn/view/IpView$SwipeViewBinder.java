/*
 * Connects IpView to the library's non-directional swipe card stack with the server_list_view_api
 * layout. bindViews fills IpView's six view fields from the card, resolveView runs
 * IpView.onResolve, and unbind clears those fields plus prefs and ovpnTask; the swipe, click and
 * position hooks are all empty.
 */
package com.mitabex.securevpn.view;

import com.mitabex.securevpn.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;

public class IpView$SwipeViewBinder extends SwipeViewBinder<IpView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {
    public IpView$SwipeViewBinder(IpView resolver) {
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

    protected void bindSwipeInState() {
    }

    protected void bindSwipeOut(IpView ipView) {
    }

    protected void bindSwipeOutState() {
    }

    protected void bindSwipePrepare(IpView ipView, int position) {
    }

    protected void bindSwipeView(SwipePlaceHolderView.FrameView slidingView) {
    }

    protected void bindViewPosition(IpView ipView, int position) {
    }

    protected void resolveView(IpView ipView) {
        ipView.onResolve();
    }

    protected void recycleView() {
    }

    protected void unbind() {
        IpView ipView = getResolver();
        // A null resolver means unbind already ran, and a false isNullable() keeps the fields, so
        // repeated or non-nullable unbinds change nothing.
        if (ipView != null && isNullable()) {
            ipView.ipText = null;
            ipView.childsignal = null;
            ipView.flagImg = null;
            ipView.part = null;
            ipView.premium = null;
            ipView.serverItem = null;
            ipView.prefs = null;
            ipView.ovpnTask = null;
            // After this getResolver returns null, which is what makes a later unbind skip the
            // block above.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    /**
     * The same six ids are looked up in every binder here; a renamed id must change in each of
     * them and in the layout.
     */
    protected void bindViews(IpView ipView, SwipePlaceHolderView.FrameView slidingView) {
        ipView.ipText = slidingView.findViewById(R.id.ipText);
        ipView.childsignal = slidingView.findViewById(R.id.signal);
        ipView.flagImg = slidingView.findViewById(R.id.iconImg);
        ipView.part = slidingView.findViewById(R.id.part);
        ipView.premium = slidingView.findViewById(R.id.getpremium);
        ipView.serverItem = slidingView.findViewById(R.id.serverItemLayout);
    }
}
