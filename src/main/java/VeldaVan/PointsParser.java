/*
 * Parses a directions JSON reply into route points in the background, then builds polylines on the
 * UI thread. doInBackground hands the string to DataParser, which yields routes as lists of points
 * keyed "lat" and "lng". onPostExecute turns each route into PolylineOptions styled by the travel
 * mode. It passes the last one to the Context, which must implement TaskLoadedCallback.
 */
package VeldaVan;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PointsParser extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>>
{
    TaskLoadedCallback taskCallback;
    String directionMode = "driving";
    public PointsParser(Context mContext, String directionMode)
    {
        // The cast throws ClassCastException at construction if the given Context does not
        // implement TaskLoadedCallback.
        this.taskCallback = (TaskLoadedCallback) mContext;
        this.directionMode = directionMode;
    }
    // Parsing the data in non-ui thread
    @Override
    protected List<List<HashMap<String, String>>> doInBackground(String... jsonData)
    {
        JSONObject jObject;
        // Stays null when parsing throws. The loop guard in onPostExecute then skips drawing, and
        // only the "without Polylines drawn" message is logged.
        List<List<HashMap<String, String>>> routes = null;
        try
        {
            jObject = new JSONObject(jsonData[0]);
            Log.d("mylog", jsonData[0].toString());
            DataParser parser = new DataParser();
            Log.d("mylog",parser.toString());
            routes = parser.parse(jObject);
            Log.d("mylog","Executing routes");
            Log.d("mylog",routes.toString());
        }
        catch (Exception e)
        {
            Log.d("mylog",e.toString());
            e.printStackTrace();
        }
        return routes;
    }
    @Override
    protected void onPostExecute(List<List<HashMap<String, String>>> result)
    {
        ArrayList<LatLng> points;
        PolylineOptions lineOptions = null;
        for (int i = 0; result != null && i < result.size(); i++)
        {
            points = new ArrayList<>();
            lineOptions = new PolylineOptions();
            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++)
            {
                HashMap<String, String> point = path.get(j);
                // Double.parseDouble throws if the key is missing (null) or the text is not
                // numeric, and this runs on the UI thread outside any catch.
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }
            lineOptions.addAll(points);
            // The match ignores case, so "Walking" also gets the thinner magenta line. Every other
            // mode, including the default "driving", gets width 20 in red.
            if (directionMode.equalsIgnoreCase("walking"))
            {
                lineOptions.width(10);
                lineOptions.color(Color.MAGENTA);
            }
            else
            {
                lineOptions.width(20);
                lineOptions.color(Color.RED);
            }
            Log.d("mylog", "onPostExecute lineoptions decoded");
        }
        // Hand the last built polyline to the callback
        if(lineOptions != null) {
            taskCallback.onTaskDone(lineOptions);
        }
        else {
            Log.d("mylog", "without Polylines drawn");
        }
    }
}
