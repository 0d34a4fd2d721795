/*
 * Binds a CountryView to the country_list_view row in a plain list. bindViews copies the
 * countryTv, iconImg and total widgets into the resolver's fields, and resolveView calls
 * onResolve. unbind clears those fields and drops the resolver when isNullable() allows it. The
 * load-more binder extends this class, so changes here also reach it.
 */
package com.mitabex.securevpn.view;

import android.view.View;

import com.mitabex.securevpn.R;
import com.mindorks.placeholderview.ViewBinder;

/**
 * This class is used to resolve cards and bind view.
*/
public class CountryView$ViewBinder extends ViewBinder<CountryView, View> {

    public CountryView$ViewBinder(CountryView resolver) {
        super(resolver, R.layout.country_list_view, false);
    }

    @Override
    protected void bindViewPosition(CountryView resolver, int position) {

    }

    @Override
    protected void bindViews(CountryView resolver, View viewLayout) {
        resolver.headerText = viewLayout.findViewById(R.id.countryTv);
        resolver.flag = viewLayout.findViewById(R.id.iconImg);
        resolver.totalText = viewLayout.findViewById(R.id.total);
    }

    @Override
    protected void bindClick(CountryView resolver, View viewLayout) {

    }

    @Override
    protected void bindLongClick(CountryView resolver, View viewLayout) {

    }

    @Override
    protected void recycleView() {
    }

    @Override
    protected void unbind() {
        CountryView resolver = getResolver();
        if(resolver != null && isNullable()) {
            resolver.headerText = null;
            resolver.flag = null;
            resolver.totalText = null;
            // The fields were cleared through the local copy taken before, so dropping the
            // binder's own reference here does not undo those writes.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    protected void resolveView(CountryView resolver) {
        resolver.onResolve();
    }
}
