/*
 * Fetches the current report for one station from the weather API in the background and hands it
 * to an OnEventListenerAsyncTask. doInBackground builds the request from the first argument, reads
 * the whole body and lets Gson map it onto Metar. onPostExecute then calls onFailure if anything
 * threw, or onSuccess otherwise.
 */
package VeldaVan;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class RetrieveMetarDataTask extends AsyncTask<String, Void, Metar>
{
    private static final String USER_AGENT = "Mozilla/5.0";
    private Context mContext;
    public Exception mException;
    private OnEventListenerAsyncTask<Metar> mCallBack;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public RetrieveMetarDataTask (Context context, OnEventListenerAsyncTask mCallBackPassed)
    {
        this.mCallBack = mCallBackPassed;
    }

    @Override
    protected Metar doInBackground (String... stationRequested)
    {

        // Only the first station argument is used. The base comes from the avwx.url system
        // property, with a built-in default when it is unset.
        String url = System.getProperty("avwx.url", "https://avwx.rest") + "/api/metar/"+stationRequested[0]+"?token=YOUR_AVWX_TOKEN";
        // This empty Metar is returned if any step throws, but onPostExecute then reports the
        // exception instead of this object.
        Metar metar = new Metar();
        try
        {

            URL obj = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) obj.openConnection();

            // optional default is GET
            httpURLConnection.setRequestMethod("GET");

            //add request header
            httpURLConnection.setRequestProperty("User-Agent", USER_AGENT);


            // This call sends the request. On an error status (400 or above), getInputStream below
            // throws and the failure goes to the callback.
            int responseCode = httpURLConnection.getResponseCode();
            System.out.println("\nSending 'GET' request to URL : " + "https://avwx.rest/api/metar/" + stationRequested[0]);
            System.out.println("Response Code : " + responseCode);

            BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String line;

            StringBuffer response = new StringBuffer();
            while((line = reader.readLine()) != null)
                response.append(line);

            reader.close();
            Gson gson = new Gson();
            // fromJson returns null for an empty body, and onPostExecute turns that null into a
            // placeholder Metar.
            metar = gson.fromJson(response.toString(),Metar.class);



            return metar;
        }catch (Exception e)
        {
            mException = e;
        }
        return metar;


    }// End of Do in background

    @Override
    protected void onPostExecute(Metar metar)
    {
        if(mException == null)
        {
            // A null result with no exception becomes an otherwise empty Metar whose raw text says
            // no results came back, so onSuccess never receives null.
            if(metar == null)
            {
                Metar metarNull = new Metar();
                metarNull.setRaw("No Results For This Airport");
                mCallBack.onSuccess(metarNull);
            }
            else
            {
                mCallBack.onSuccess(metar);
            }
        }
        else
        {
            this.mCallBack.onFailure(mException);
        }
    }
}
