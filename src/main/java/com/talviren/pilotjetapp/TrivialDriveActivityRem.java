/*
 * Reuses the base game-play activity, supplying only its layout resource.
 */
package com.talviren.pilotjetapp;

public class TrivialDriveActivityRem extends BaseGamePlayActivityRem {

    @Override
    protected int getLayoutResId() {
                return R.layout.activity_base_game_play_rem;
        }
}
