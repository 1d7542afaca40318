package VeldaVan;

import android.view.View;

/**
 * Receives the position of a tapped home screen row from MainViewAdapter.
 */
public interface CustomItemClickListenerHomeScreen {
    void onItemClick(View v, int position);
}
