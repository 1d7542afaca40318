/*
 * Fetches the forecast for one station in the background and reports it through an
 * OnEventListenerAsyncTask. doInBackground sends a GET built from the first argument, reads the
 * body line by line and maps it onto Taf with Gson. onPostExecute calls onFailure when an
 * exception was stored, and onSuccess otherwise.
 */
package VeldaVan;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class RetrieveTafDataTask extends AsyncTask<String, Void, Taf>
{
    private static final String USER_AGENT = "Mozilla/5.0";
    private Context mContext;
    public Exception mException;
    private OnEventListenerAsyncTask<Taf> mCallBack;

    public RetrieveTafDataTask (Context context, OnEventListenerAsyncTask mCallBackPassed)
    {
        this.mCallBack = mCallBackPassed;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Taf doInBackground (String... stationRequested)
    {

        // Uses only stationRequested[0]. The host part comes from the avwx.url system property or
        // the built-in default.
        String url = System.getProperty("avwx.url", "https://avwx.rest") + "/api/taf/"+stationRequested[0]+"?token=YOUR_AVWX_TOKEN";
        Taf taf = new Taf();
        try
        {

            URL obj = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) obj.openConnection();

            // optional default is GET
            httpURLConnection.setRequestMethod("GET");

            //add request header
            httpURLConnection.setRequestProperty("User-Agent", USER_AGENT);


            // Sending happens here. An error status makes getInputStream throw, and the failure
            // goes to the callback.
            int responseCode = httpURLConnection.getResponseCode();
            System.out.println("\nSending 'GET' request to URL : " + "https://avwx.rest/api/taf/" + stationRequested[0]);
            System.out.println("Response Code : " + responseCode);

            BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String line;

            StringBuffer response = new StringBuffer();
            // readLine strips line breaks, so multi-line JSON is joined into one string, which
            // Gson still parses.
            while((line = reader.readLine()) != null)
                response.append(line);

            reader.close();
            Gson gson = new Gson();
            taf = gson.fromJson(response.toString(),Taf.class);



            return taf;
        }catch (Exception e)
        {
            // Stored here and read in onPostExecute; the empty Taf returned alongside it is then
            // ignored.
            mException = e;
        }
        return taf;


    }// End of Do in background

    @Override
    protected void onPostExecute(Taf taf)
    {
        if(mException == null)
        {
            // An empty body parses to null, and the callback then gets a Taf whose only content is
            // the "No Results For This Airport" raw text.
            if(taf == null)
            {
                Taf tafNull = new Taf();
                tafNull.setRaw("No Results For This Airport");
                mCallBack.onSuccess(tafNull);
            }
            else
            {
                mCallBack.onSuccess(taf);
            }
        }
        else
        {
            this.mCallBack.onFailure(mException);
        }
    }
}
