/*
 * Callback reporting which navigation item was clicked, by its position.
 */
package com.mitabex.securevpn.interfaces;

public interface NavItemClickListener {
    void clickedItem(int position);
}
