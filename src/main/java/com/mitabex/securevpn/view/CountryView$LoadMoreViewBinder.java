package com.mitabex.securevpn.view;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;

/**
 * This class is used to resolve cards and bind view.
*/
public class CountryView$LoadMoreViewBinder extends CountryView$ViewBinder implements LoadMoreCallbackBinder<CountryView> {

    /**
     * Reuses the plain ViewBinder binding. bindLoadMore is empty, so reaching the end of the list
     * loads nothing.
     */
    public CountryView$LoadMoreViewBinder(CountryView resolver) {
        super(resolver);
    }

    @Override
    public void bindLoadMore(CountryView resolver) {

    }

}
