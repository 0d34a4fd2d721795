/*
 * Reuses every binding of IpView$ViewBinder and adds the load-more callback, whose bindLoadMore
 * does nothing.
 */
package com.mitabex.securevpn.view;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;

public class IpView$LoadMoreViewBinder extends IpView$ViewBinder implements LoadMoreCallbackBinder<IpView> {
    public IpView$LoadMoreViewBinder(IpView resolver) {
        super(resolver);
    }

    public void bindLoadMore(IpView ipView) {
    }
}
