/*
 * Binds IpView as a plain list row with the server_list_view_api layout, and serves as the base of
 * IpView$LoadMoreViewBinder. bindViews fills IpView's six view fields from the row, resolveView
 * then runs IpView.onResolve, and unbind clears those fields plus prefs and ovpnTask when the
 * resolver is still set and isNullable() is true.
 */
package com.mitabex.securevpn.view;

import android.view.View;

import com.mitabex.securevpn.R;
import com.mindorks.placeholderview.ViewBinder;

public class IpView$ViewBinder extends ViewBinder<IpView, View> {
    public IpView$ViewBinder(IpView resolver) {
        super(resolver, R.layout.server_list_view_api, false);
    }

    protected void bindClick(IpView ipView, View collapsedView) {
    }

    protected void bindLongClick(IpView ipView, View collapsedView) {
    }

    protected void bindViewPosition(IpView ipView, int position) {
    }

    /**
     * Must follow bindViews, because onResolve reads the fields that bindViews sets.
     */
    protected void resolveView(IpView ipView) {
        ipView.onResolve();
    }

    protected void recycleView() {
    }

    protected void unbind() {
        IpView ipView = getResolver();
        if (ipView != null && isNullable()) {
            ipView.ipText = null;
            ipView.childsignal = null;
            ipView.flagImg = null;
            ipView.part = null;
            ipView.premium = null;
            ipView.serverItem = null;
            ipView.prefs = null;
            ipView.ovpnTask = null;
            // Nulling the resolver makes any repeat unbind skip this block.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    protected void bindViews(IpView ipView, View collapsedView) {
        ipView.ipText = collapsedView.findViewById(R.id.ipText);
        ipView.childsignal = collapsedView.findViewById(R.id.signal);
        ipView.flagImg = collapsedView.findViewById(R.id.iconImg);
        ipView.part = collapsedView.findViewById(R.id.part);
        ipView.premium = collapsedView.findViewById(R.id.getpremium);
        ipView.serverItem = collapsedView.findViewById(R.id.serverItemLayout);
    }
}
