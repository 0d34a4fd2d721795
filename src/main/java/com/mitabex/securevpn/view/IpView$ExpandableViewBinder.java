/*
 * Connects IpView to the library's expandable list binder with the server_list_view_api layout.
 * bindViews fills IpView's six view fields from the collapsed row, resolveView runs
 * IpView.onResolve, and bindToggle makes a tap on the row flip between expanded and collapsed.
 * Here unbind is empty, so the view fields, prefs and ovpnTask stay set after unbinding.
 */
package com.mitabex.securevpn.view;

import android.view.View;

import com.mitabex.securevpn.R;
import com.mindorks.placeholderview.ExpandableViewBinder;

public class IpView$ExpandableViewBinder extends ExpandableViewBinder<IpView, View> {
    public IpView$ExpandableViewBinder(IpView resolver) {
        super(resolver, R.layout.server_list_view_api, false, false, false);
    }

    @Deprecated
    protected void bindAnimation(int totalChildCount, int totalChildHeight, View view) {
    }

    protected void bindChildPosition(int position) {
    }

    protected void bindClick(IpView ipView, View collapsedView) {
    }

    protected void bindCollapse(IpView ipView) {
    }

    protected void bindExpand(IpView ipView) {
    }

    protected void bindLongClick(IpView ipView, View collapsedView) {
    }

    protected void bindParentPosition(int position) {
    }

    protected void bindViewPosition(IpView ipView, int position) {
    }

    @Deprecated
    protected void unbind() {
    }

    protected void resolveView(IpView ipView) {
        ipView.onResolve();
    }

    protected void recycleView() {
    }

    protected void bindViews(IpView ipView, View collapsedView) {
        ipView.ipText = collapsedView.findViewById(R.id.ipText);
        ipView.childsignal = collapsedView.findViewById(R.id.signal);
        ipView.flagImg = collapsedView.findViewById(R.id.iconImg);
        ipView.part = collapsedView.findViewById(R.id.part);
        ipView.premium = collapsedView.findViewById(R.id.getpremium);
        ipView.serverItem = collapsedView.findViewById(R.id.serverItemLayout);
    }

    protected void bindToggle(IpView ipView, View collapsedView) {
        // Each call replaces any earlier click listener on the row; the branch reads the state at
        // tap time, so a tap on an expanded row collapses it and a tap on a collapsed row expands
        // it.
        collapsedView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }
}
