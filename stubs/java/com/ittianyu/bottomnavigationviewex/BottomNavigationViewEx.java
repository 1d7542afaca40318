// Stand-in for com.ittianyu BottomNavigationViewEx (not served here): the design library's
// BottomNavigationView with the three switches the home screen turns off.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Without animation a selected label keeps its size instead of growing. */
    public void enableAnimation(boolean enable) {
        if (!enable) {
            setItemTextAppearanceActive(android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Caption);
            setItemTextAppearanceInactive(android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Caption);
        }
    }

    /** Without shifting mode every item shows its label. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** Without item shifting the items keep their places when one is selected. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }
}
