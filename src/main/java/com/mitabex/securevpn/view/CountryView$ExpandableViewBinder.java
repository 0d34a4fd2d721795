/*
 * Binds a CountryView to the country_list_view row as an expandable list item. bindViews fills the
 * resolver's headerText, flag and totalText from the layout. bindToggle makes a tap on the whole
 * row flip the expanded state, and the expand and collapse hooks forward to the resolver's
 * onExpand and onCollapse. Unlike the other binders, unbind here clears nothing, so the resolver
 * keeps its view references.
 */
package com.mitabex.securevpn.view;

import android.view.View;

import com.mitabex.securevpn.R;
import com.mindorks.placeholderview.ExpandableViewBinder;

/**
 * This class is used to resolve cards and bind view.
*/
public class CountryView$ExpandableViewBinder extends ExpandableViewBinder<CountryView, View> {

    public CountryView$ExpandableViewBinder(CountryView resolver) {
        super(resolver, R.layout.country_list_view, false, true, true);
    }

    @Override
    protected void bindViewPosition(CountryView resolver, int position) {

    }

    @Override
    protected void bindParentPosition(int position) {

    }

    @Override
    protected void bindChildPosition(int position) {

    }

    @Override
    protected void bindViews(CountryView resolver, View expandableLayout) {
        resolver.headerText = expandableLayout.findViewById(R.id.countryTv);
        resolver.flag = expandableLayout.findViewById(R.id.iconImg);
        resolver.totalText = expandableLayout.findViewById(R.id.total);
    }

    @Override
    protected void bindToggle(CountryView resolver, View expandableLayout) {
        // The listener reads isExpanded() at tap time, so each tap picks the opposite action: a
        // collapsed row expands and an expanded one collapses. Setting it replaces any earlier
        // click listener on the row.
        expandableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    @Override
    protected void bindExpand(CountryView resolver) {
        resolver.onExpand();
    }

    @Override
    protected void bindCollapse(CountryView resolver) {
        resolver.onCollapse();
    }

    @Override
    protected void bindClick(CountryView resolver, View expandableLayout) {

    }

    @Override
    protected void bindLongClick(CountryView resolver, View expandableLayout) {

    }

    @Override
    @Deprecated
    protected void bindAnimation(int parentPosition, int childPosition, View expandableLayout) {

    }

    @Override
    protected void recycleView() {
    }

    @Override
    @Deprecated
    protected void unbind() {

    }

    @Override
    protected void resolveView(CountryView resolver) {
        resolver.onResolve();
    }
}
