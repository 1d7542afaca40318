package com.talviren.pilotjetapp;

import java.util.ArrayList;

/**
 * Gson holder of the aircraft data JSON. RetrieveAircraftData copies the parsed lists into the
 * static fields, which the screens read; Gson skips statics, so only the instance lists are
 * written or read as JSON.
 */
public class FireBaseDataAirPlain {

    public static ArrayList<AirCraftDataFireBase> aircraftsStatic = new ArrayList<AirCraftDataFireBase>();
    public static ArrayList<FireData> airportsStatic = new ArrayList<FireData>();

    public ArrayList<AirCraftDataFireBase> aircrafts;
    public ArrayList<FireData> airports;
}
