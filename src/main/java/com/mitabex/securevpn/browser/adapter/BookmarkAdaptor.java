/*
 * Feeds a list of Bookmark objects to a list view, one row per bookmark showing its title above
 * its URL. A row is inflated from the bookmark_item layout only when the list offers no view to
 * reuse. Its two text views are cached in a ViewHolder stored as the row's tag, so recycled rows
 * are refilled without looking the views up again.
 */
package com.mitabex.securevpn.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mitabex.securevpn.R;
import com.mitabex.securevpn.browser.model.Bookmark;

import java.util.List;

public class BookmarkAdaptor extends BaseAdapter {
    /**
     * Kept as the caller's list, not a copy, so the count and the rows follow whatever the caller
     * later puts in it.
     */
    private final List<Bookmark> itemList;
    private final LayoutInflater inflater;

    public BookmarkAdaptor(AppCompatActivity act, List<Bookmark> arraylist) {
        this.itemList = arraylist;
        inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.itemList.size();
    }

    public Object getItem(int position) {
        return this.itemList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a bookmark, and it
        // shifts when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View vi = convertView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            vi = this.inflater.inflate(R.layout.bookmark_item, null);
            viewHolder.textViewTitle = vi.findViewById(R.id.bookmark_view_title);
            viewHolder.textViewSubtitle = vi.findViewById(R.id.bookmark_view_subtitle);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Bookmark item = this.itemList.get(position);
        viewHolder.textViewTitle.setText(item.getTitle());
        viewHolder.textViewSubtitle.setText(item.getUrl());
        return vi;
    }

    public static class ViewHolder {
        TextView textViewSubtitle;
        TextView textViewTitle;
    }
}
