/*
 * An activity base whose onCreate sets the content view from getLayoutResId, so subclasses choose
 * a layout without overriding onCreate.
 */
package com.talviren.pilotjetapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the layout that the subclass names.
 */
public abstract class BaseGamePlayActivityRem extends AppCompatActivity {

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
