package VeldaVan;

import android.view.View;

import com.talviren.pilotjetapp.FireData;

import java.util.ArrayList;

/**
 * Receives a tapped airport row from AirPlainModulesAdapter, with the list it was shown from.
 */
public interface CustomItemClickListener {
    void onItemClick(View v, int position, ArrayList<FireData> arrayList);
}
