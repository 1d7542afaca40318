/*
 * Keeps all rows in one list of strings, with a sorted set of the positions that hold headers.
 * Adding a header records its index at the moment it is added. Type lookup, tap enabling and
 * styling all read that set, and every addition notifies the attached list.
 */
package com.talviren.pilotjetapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * List adapter of items under section headers. Headers take a position of their own, look
 * different and can't be tapped.
 */
public class CustomWebListView extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    private final ArrayList<String> mData = new ArrayList<String>();
    /**
     * Stores list indexes, which stay correct only because rows are only ever appended and never
     * inserted or removed.
     */
    private final TreeSet<Integer> sectionHeader = new TreeSet<Integer>();
    private final LayoutInflater mInflater;

    public CustomWebListView(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void addItem(final String item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(final String item) {
        mData.add(item);
        sectionHeader.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the list recycle header views and item views separately, so a styled
        // header view is never reused for an ordinary row.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers return false, so taps on them are ignored.
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            // Styling is applied only when a view is first inflated. A recycled view keeps its
            // style, which holds because convertView always comes from a row of the same type.
            if (getItemViewType(position) == TYPE_SEPARATOR) {
                textView.setBackgroundColor(Color.parseColor("#37474F"));
                textView.setTextColor(Color.WHITE);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        textView.setText(mData.get(position));
        return textView;
    }
}
