/*
 * Loads aircraft and airport data in the background: from a web URL when a network is active,
 * otherwise from a JSON file on external storage. Either way, the parsed lists are copied into the
 * static fields of FireBaseDataAirPlain, where the rest of the app reads them. onPostExecute then
 * starts MainNoDrawerActivity, or passes the stored exception to the callback's onFailure. Success
 * is signalled by the activity starting, not through the callback.
 */
package VeldaVan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Environment;

import com.google.gson.Gson;
import com.talviren.pilotjetapp.FireBaseDataAirPlain;
import com.talviren.pilotjetapp.MainNoDrawerActivity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class RetrieveAircraftData extends AsyncTask<String, Void, FireBaseDataAirPlain>
{
    private static final String USER_AGENT = "Mozilla/5.0";
    private Context mContext;
    /**
     * Set by doInBackground when any step of the load throws. onPostExecute reads it on the UI
     * thread to choose between starting the activity and calling onFailure.
     */
    public Exception mException;
    private OnEventListenerAsyncTask<FireBaseDataAirPlain> mCallBack;
    /**
     * Reset to false in onPreExecute and set true once either load path finishes without throwing,
     * and again after the activity starts. Callers can poll it through isAsyncTaskComplete.
     */
    private boolean asyncTaskComplete = false;
    private ProgressDialog dialog;

    public RetrieveAircraftData (Context context, OnEventListenerAsyncTask mCallBackPassed)
    {
        mContext = context;
        this.mCallBack = mCallBackPassed;
        dialog = new ProgressDialog(mContext);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        asyncTaskComplete = false;
    }

    public void setAsyncTaskComplete(boolean asyncTaskComplete)
    {
        this.asyncTaskComplete = asyncTaskComplete;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This only checks that some network is active. A request that still fails ends in the
        // outer catch, which hands the failure to the callback.
        return cm.getActiveNetworkInfo() != null;
    }

    public boolean isAsyncTaskComplete()
    {
        return asyncTaskComplete;
    }

    @Override
    protected FireBaseDataAirPlain doInBackground(String... strings)
    {

        // Starts as an empty object, so the offline path returns non-null.
        FireBaseDataAirPlain fireBaseDataAirPlain = new FireBaseDataAirPlain();
        Gson gson = new Gson();
        try
        {
            if(isNetworkConnected())
            {

                // The address comes from the aircraft.data.url system property, falling back to
                // the built-in default when that property is unset.
                String url = System.getProperty("aircraft.data.url", "https://aircraft-data.example/.json");
                URL obj = new URL(url);
                HttpURLConnection httpURLConnection = (HttpURLConnection) obj.openConnection();

                // optional default is GET
                httpURLConnection.setRequestMethod("GET");

                //add request header
                httpURLConnection.setRequestProperty("User-Agent", USER_AGENT);

                // getInputStream throws on an error status or a failed connection. The outer catch
                // records the exception, and the empty starting object is returned.
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                String line;

                StringBuffer response = new StringBuffer();
                while((line = reader.readLine()) != null)
                    response.append(line);

                reader.close();
                // Gson replaces the empty starting object with the parsed one. An empty body makes
                // fromJson return null, so the next line throws, and the outer catch records that.
                fireBaseDataAirPlain = gson.fromJson(response.toString(), FireBaseDataAirPlain.class);

                FireBaseDataAirPlain.aircraftsStatic = fireBaseDataAirPlain.aircrafts;
                FireBaseDataAirPlain.airportsStatic = fireBaseDataAirPlain.airports;

                httpURLConnection.disconnect();
            }
            else {

                String result = "";

                try
                {
                    // Reads versions/AirCraftData.json under the pilotjetapps folder of external
                    // storage. If the file is missing or unreadable, the inner catch only prints
                    // the trace and result stays empty.
                    File fileHolder = new File(Environment.getExternalStorageDirectory() + "/pilotjetapps","versions/AirCraftData.json");
                    FileInputStream fileInputStream = new FileInputStream(fileHolder);

                    DataInputStream myInputStream = new DataInputStream(fileInputStream);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(myInputStream));
                    String currentLineString = null;

                    while ((currentLineString = bufferedReader.readLine()) != null)
                    {
                        // Blank lines and lines reading exactly "null" are dropped, and the rest
                        // are joined without separators into one JSON string.
                        if(!currentLineString.isEmpty() && !currentLineString.equals("null"))
                            result += currentLineString;
                    }
                    myInputStream.close();

                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                // Offline data only fills the static holders; the returned object stays the empty one
                FireBaseDataAirPlain fireBaseDataAirPlainLocal = gson.fromJson(result, FireBaseDataAirPlain.class);


                // With an empty result, Gson returns null and this dereference throws
                // NullPointerException. The outer catch stores it, so the caller gets onFailure
                // and the completion flag is not set.
                FireBaseDataAirPlain.aircraftsStatic = fireBaseDataAirPlainLocal.aircrafts;
                FireBaseDataAirPlain.airportsStatic = fireBaseDataAirPlainLocal.airports;
            }
            setAsyncTaskComplete(true);
        }
        catch (Exception e)
        {
            mException = e;
        }
        return fireBaseDataAirPlain;

    }

    @Override
    protected void onPostExecute(FireBaseDataAirPlain s) {
        // To dismiss the dialog
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mException == null) {
            if(s == null)
            {
                new FireBaseDataAirPlain();
            }
            else
            {
                // Any non-null result without a failure opens MainNoDrawerActivity, online or
                // offline.
                Intent intentAir = new Intent(mContext, MainNoDrawerActivity.class);
                mContext.startActivity(intentAir);
                setAsyncTaskComplete(true);
            }

        } else {
            this.mCallBack.onFailure(mException);
        }
    }

}
