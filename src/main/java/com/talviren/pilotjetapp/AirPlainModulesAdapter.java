/*
 * Shows a list of FireData records in a RecyclerView, with each row filling three text fields from
 * one record, and lets the list be narrowed by a case-insensitive prefix match on the ICAO code.
 * Row clicks go to the supplied listener together with the list in use at click time. Filtering
 * swaps mDataset for the result list and refreshes the view. mOriginalValues keeps the full list,
 * so an empty query restores it.
 */
package com.talviren.pilotjetapp;

import VeldaVan.CustomItemClickListener;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

public class AirPlainModulesAdapter extends RecyclerView.Adapter<AirPlainModulesAdapter.MyViewHolder> implements Filterable {

    CustomItemClickListener listener;
    /**
     * List currently displayed. Each filter result replaces it, so positions always refer to this
     * list rather than to the full one.
     */
    private ArrayList<FireData> mDataset;
    /**
     * Snapshot of the full list, taken on the first filter run and null until then.
     */
    private ArrayList<FireData> mOriginalValues;

    private View v;

    public AirPlainModulesAdapter(ArrayList<FireData> myDataset, CustomItemClickListener listener) {
        mDataset = myDataset;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.airplain_list_view_weather, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the position and mDataset are read when the click happens, so a click after
                // filtering reports the index within the filtered list and that filtered list.
                listener.onItemClick(v, vh.getAdapterPosition(), mDataset);
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        TextView textView = holder.rowView.findViewById(R.id.icao);
        textView.setText(mDataset.get(position).getName());

        TextView city = holder.rowView.findViewById(R.id.city);
        city.setText(mDataset.get(position).getCity());

        TextView name = holder.rowView.findViewById(R.id.name);
        name.setText(mDataset.get(position).getICAO());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View rowView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
        }
    }


    @Override
    public Filter getFilter() {

        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs this on the UI thread after performFiltering, and the result list
                // becomes the displayed list.
                mDataset = (ArrayList<FireData>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<FireData> filteredArrayNames = new ArrayList<FireData>();

                // Copied only once, before any result has replaced mDataset, so later filter
                // results never overwrite the full list.
                if (mOriginalValues == null)
                    mOriginalValues = new ArrayList<FireData>(mDataset);

                // An empty or null query returns the snapshot list itself, not a copy.
                if (constraint == null || constraint.length() == 0) {
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Both sides are lowercased, so the match ignores case: query "eg" accepts
                    // ICAO "EGLL" (lowered to "egll") and rejects "KJFK".
                    constraint = constraint.toString().toLowerCase();

                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String data = mOriginalValues.get(i).getICAO();
                        if (data.toLowerCase().startsWith(constraint.toString()))  {
                            // Each match is added as a new FireData object built from every getter
                            // of the original, so the filtered list holds new objects rather than
                            // the snapshot's entries.
                            filteredArrayNames.add(new FireData(
                                    mOriginalValues.get(i).getCity(),
                                    mOriginalValues.get(i).getCountry(),
                                    mOriginalValues.get(i).getDST(),
                                    mOriginalValues.get(i).getDatabaseTz(),
                                    mOriginalValues.get(i).getElevation(),
                                    mOriginalValues.get(i).getIATA(),
                                    mOriginalValues.get(i).getICAO(),
                                    mOriginalValues.get(i).getID(),
                                    mOriginalValues.get(i).getLatitude(),
                                    mOriginalValues.get(i).getLongitude(),
                                    mOriginalValues.get(i).getName(),
                                    mOriginalValues.get(i).getSource(),
                                    mOriginalValues.get(i).getType()
                            ));
                        }
                    }

                    // set the Filtered result to return
                    results.count = filteredArrayNames.size();
                    results.values = filteredArrayNames;
                }
                return results;
            }
        };
    }
}
