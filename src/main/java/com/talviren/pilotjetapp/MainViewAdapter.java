package com.talviren.pilotjetapp;

import VeldaVan.CustomItemClickListenerHomeScreen;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Custom Recyler View Adapter
 *
 */

public class MainViewAdapter extends RecyclerView.Adapter<MainViewAdapter.MyViewHolder> implements Filterable {

    /**
     * Receives adapter positions, from a row tap or a title tap.
     */
    CustomItemClickListenerHomeScreen listener;
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        // each data item is just a string in this case
        public View rowView;

        public MyViewHolder(View v) {
            super(v);
            rowView = v;
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public MainViewAdapter(ArrayList<String> myDataSet, Context context, CustomItemClickListenerHomeScreen listener) {
        this.context = context;
        // Keeps the caller's list itself, not a copy.
        mDataset = myDataSet;
        this.listener = listener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MainViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_listview_homepage, parent, false);
        final MyViewHolder vh = new MyViewHolder(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position at click time. getAdapterPosition can be -1 while a layout
                // change is pending, and the home listener has no branch for it.
                listener.onItemClick(view,vh.getAdapterPosition());
            }
        });

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final AssetManager assetManager = context.getAssets();
        InputStream input;

        ImageView imgView = holder.itemView.findViewById(R.id.imageIcon);
        TextView title = holder.rowView.findViewById(R.id.linkname);

        title.setText(mDataset.get(position).toString());

        // Reports the position captured at bind time. If items move before the next bind, a title
        // tap and a row tap can give different numbers.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);
            }
        });

        try {

            // icon asset is named after the item text
            input = assetManager.open(mDataset.get(position).toString() +".png");
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            imgView.setImageBitmap(bitmap);
            input.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

                // Replaces the shown list with the filter result. The home click listener still
                // maps positions to fixed screens.
                mDataset = (ArrayList<String>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {

                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<String> FilteredArList = new ArrayList<String>();

                // The snapshot is taken on the first filtering only. Later changes to mDataset
                // never reach mOriginalValues.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<String>(mDataset); // saves the original data in
                    // mOriginalValues
                }

        /********
         *
         *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original)
         *  else
         *  does the Filtering and returns FilteredArList(Filtered)
         *
         ********/
                if (constraint == null|| constraint.length() == 0) {

                    // A null or empty query restores the full snapshot.
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Case-insensitive prefix match: "cal" keeps "Calculator", but "lator" keeps
                    // nothing.
                    constraint = constraint.toString().toLowerCase();

                    for (int i = 0; i < mOriginalValues.size(); i++) {

                        String data = mOriginalValues.get(i);
                        if (data.toLowerCase().startsWith(constraint.toString())) {
                            FilteredArList.add(data);
                        }
                    }

                    // set the Filtered result to return
                    results.count = FilteredArList.size();
                    results.values = FilteredArList;
                }

                return results;

            }
        };
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    private Context context;
    private ArrayList<String> mDataset, mOriginalValues;
}
