/*
 * Lists aircraft modules in a RecyclerView. Each row shows a name, a price, an asset image and a
 * button whose label and action depend on files on external storage and on a check through
 * CrunchifyReadWriteUtilityForFile. The button opens the module screen when the module's folder
 * holds files. When no folder exists and that check passes, it hands the module to the
 * TestingCallBack; otherwise it starts a purchase through BillingManager. Tapping the image opens
 * PopupDialogFragment, which can write a record and fire the same callback; the click handlers
 * pass module and version to it through static fields.
 */
package com.talviren.pilotjetapp;

import VeldaVan.CrunchifyReadWriteUtilityForFile;
import VeldaVan.TestingCallBack;
import VeldaVan.billing.BillingManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AircraftModuleAdapter extends RecyclerView.Adapter<AircraftModuleAdapter.MyViewHolder> implements Filterable {

    /**
     * Module and version of the row last clicked. Both click handlers set them, and
     * PopupDialogFragment reads them because it has no adapter reference.
     */
    public static String _version;
    public static String _module;
    /**
     * Text field of the most recently created override dialog, read when its positive button is
     * pressed.
     */
    private static EditText et;
    /**
     * Static so the static dialog can call it; each new adapter replaces the value set by the
     * previous one.
     */
    private static TestingCallBack callback;
    private ArrayList<AirCraftDataFireBase> mDataset;
    /**
     * Full list snapshot, taken on the first filter run and null until then.
     */
    private ArrayList<AirCraftDataFireBase> mOriginalValues;
    private BillingManager billing;
    private View v;
    private Context context;
    private int unLockCounter = 0;

    public AircraftModuleAdapter(ArrayList<AirCraftDataFireBase> myDataset, Context context, BillingManager billing, TestingCallBack mCallback) {
        this.context = context;
        mDataset = myDataset;
        this.billing = billing;
        callback = mCallback;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_listview_airplainmodules, parent, false);
        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        TextView textView = holder.rowView.findViewById(R.id.name);
        textView.setText(mDataset.get(position).getName());
        // The features string serves as the module key: it names the storage folder, the purchase
        // item and the value checked through CrunchifyReadWriteUtilityForFile.
        final String module = mDataset.get(position).getFeatures();
        TextView price = holder.rowView.findViewById(R.id.price);
        price.setText("$" + mDataset.get(position).getPrice());
        ImageView img = (ImageView) holder.itemView.findViewById(R.id.imageView2);
        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            // The asset name is the row name with every slash replaced by an underscore, so
            // "A320/Neo" loads "A320_Neo.png". A missing asset only prints the stack trace.
            istr = assetManager.open(mDataset.get(position).getName().replace("/", "_") + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            img.setImageBitmap(bitmap);
            istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each tap stores this row's module and version in the static fields before showing the
        // dialog, because the dialog reads them when its button is pressed.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View image) {
                unLockCounter++;
                if (unLockCounter > 0) {
                    unLockCounter = 0;
                    _module = module;
                    _version = mDataset.get(position).getFile_version();
                    DialogFragment newFragment = new PopupDialogFragment();
                    newFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "OpenPopup");
                }
            }
        });

        final Button buyButton = (Button) holder.itemView.findViewById(R.id.buybutton);

        String ActualPath;
        // Content is looked up under the external storage root. For module "b737" the nested
        // folder .../pilotjetapps/b737/b737 is used when it exists, otherwise
        // .../pilotjetapps/b737.
        String MainPath = "/pilotjetapps/" + module;


        File nestedFolder = new File(Environment.getExternalStorageDirectory().toString() + MainPath + "/" + module);
        //Direct missing or direct exist


        if (nestedFolder.exists()) {
            ActualPath = Environment.getExternalStorageDirectory().toString() + MainPath + "/" + module;
        } else {

            ActualPath = Environment.getExternalStorageDirectory().toString() + MainPath;
        }

        File directory = new File(ActualPath);
        // listFiles returns null when the path is not a directory or cannot be read, so flag is
        // true only for an existing directory with at least one entry.
        File[] files = directory.listFiles();
        boolean flag = false;
        if (files != null) {
            if (files.length > 0) {
                flag = true;
            }
        } else {
            flag = false;
        }
        final boolean finalFlag = flag;

        // The label is "Open" when local files exist or crunchifyReadFromFile(module) returns
        // true, and "Buy" otherwise.
        if ((finalFlag && directory.exists()) || CrunchifyReadWriteUtilityForFile.crunchifyReadFromFile(module)) {
            buyButton.setText("Open");
        } else {
            buyButton.setText("Buy");
        }
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    _module = module;
                    _version = mDataset.get(position).getFile_version();
                    // Branches are checked in order. Local files start
                    // AvailableAircraftModulesActivity with the module and version extras. A
                    // missing directory whose check passes goes to the callback. Anything else,
                    // including an existing but empty directory, starts the purchase flow.
                    if (finalFlag && directory.exists()) {
                        Intent intent = new Intent(context, AvailableAircraftModulesActivity.class);
                        intent.putExtra("airplainmodule", module);
                        intent.putExtra("version", mDataset.get(position).getFile_version());
                        context.startActivity(intent);//it starts an intent to open the class
                    } else if (!directory.exists() && CrunchifyReadWriteUtilityForFile.crunchifyReadFromFile(_module)) {
                        callback.onTaskComplete(_module, _version);
                    } else {
                        billing.initiatePurchaseFlowPlains(module);// Starts a purchase of the item
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        TextView sep = holder.rowView.findViewById(R.id.separator);
        // Header rows show their category in upper case, and other rows hide the separator, so a
        // recycled view never keeps an earlier row's header.
        if (mDataset.get(position).isHeader()) {
            sep.setText(mDataset.get(position).getCategory().toUpperCase());
            sep.setVisibility(View.VISIBLE);
        } else {
            sep.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs this on the UI thread after performFiltering, and the result becomes
                // the displayed list.
                mDataset = (ArrayList<AirCraftDataFireBase>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<AirCraftDataFireBase> filteredArrayNames = new ArrayList<AirCraftDataFireBase>();

                // Copied once, before any result replaces mDataset, so the snapshot keeps the full
                // list.
                if (mOriginalValues == null)
                    mOriginalValues = new ArrayList<AirCraftDataFireBase>(mDataset);

                // An empty or null query returns the snapshot itself as the displayed list.
                if (constraint == null || constraint.length() == 0) {
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Case-insensitive prefix match on the name: query "a3" keeps "A320" and
                    // "A330" but not "B737".
                    constraint = constraint.toString().toLowerCase();

                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String data = mOriginalValues.get(i).getName();
                        if (data.toLowerCase().startsWith(constraint.toString())) {
                            // Each match is rebuilt as a new AirCraftDataFireBase object from the
                            // original's getters.
                            filteredArrayNames.add(new AirCraftDataFireBase(
                                    mOriginalValues.get(i).getCategory(),
                                    mOriginalValues.get(i).getFeatures(),
                                    mOriginalValues.get(i).getFile_version(),
                                    mOriginalValues.get(i).getIapID(),
                                    mOriginalValues.get(i).getId(),
                                    mOriginalValues.get(i).getIsActive(),
                                    mOriginalValues.get(i).getName(),
                                    mOriginalValues.get(i).getPrice(),
                                    mOriginalValues.get(i).getKey()));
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

    /**
     * Dialog for open override
     */
    public static class PopupDialogFragment extends DialogFragment {
        /**
         * Builds an AlertDialog around the over_ride layout and stores its text field in the
         * static et so the button handler can read it.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = requireActivity().getLayoutInflater();
            View customLayout = inflater.inflate(R.layout.over_ride, null);
            et = customLayout.findViewById(R.id.overridepas);
            try {
                builder.setView(customLayout)
                        .setPositiveButton("Override", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Only text exactly equal to the literal, with matching case, goes
                                // further; any other input closes the dialog with no effect.
                                if ((et.getText().toString()).equals("pilotjetapps")) {
                                    try {
                                        // records the module as opened
                                        CrunchifyReadWriteUtilityForFile.CrunchifyCompany crunchifyCompany = new CrunchifyReadWriteUtilityForFile.CrunchifyCompany();
                                        // Saves the module and version from the static fields
                                        // through crunchifyWriteToFile, then notifies the
                                        // callback. An IOException from the write skips the
                                        // callback and is otherwise ignored.
                                        crunchifyCompany.setPlain(_module);
                                        crunchifyCompany.setVersion(_version);
                                        CrunchifyReadWriteUtilityForFile.crunchifyWriteToFile(crunchifyCompany);
                                        callback.onTaskComplete(_module, _version);
                                    } catch (IOException e) {
                                    }


                                }

                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
            } catch (Exception e) {
                e.toString();

            }
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }

    /**
     * Holds the inflated row; rowView and itemView refer to the same view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View rowView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
        }
    }
}
