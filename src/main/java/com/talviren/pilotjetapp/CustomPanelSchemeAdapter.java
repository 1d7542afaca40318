package com.talviren.pilotjetapp;

import android.content.Context;

/**
 * PanelsSchemeActivity's list of panel names under section headers: the same list as the web
 * links'.
 */
public class CustomPanelSchemeAdapter extends CustomWebListView {

    public CustomPanelSchemeAdapter(Context context) {
        super(context);
    }
}
