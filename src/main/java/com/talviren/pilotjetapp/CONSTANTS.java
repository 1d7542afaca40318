/*
 * Holds fixed strings, title lists, counts and feature flags as instance fields, so readers use a
 * CONSTANTS object. None of them is static or final, so one object's values can be changed without
 * affecting another's.
 */
package com.talviren.pilotjetapp;

public class CONSTANTS {



    /**
     * Fields without a modifier are package-private, readable only from within
     * com.talviren.pilotjetapp.
     */
    String PRODUCT_ID = "jetpubs.200.lights.switches.guide";


    String route_check="B737-700/800/MAX8";

        String SAMPLE_FILE = "ls.pdf";
        String PACKAGE_NAME = "com.talviren.pilotjetapp";
        /**
         * Digit strings built with String.valueOf, not ints.
         */
        String VERSION_CODE = String.valueOf(100071);
        /**
         * Written as a separate literal, so it must be raised together with VERSION_CODE.
         */
        String VERSION_CODE_PLUS_ONE = String.valueOf(100072);



    /**
     * Copied from route_check when the object is built; assigning either one later leaves the
     * other unchanged.
     */
    public String file_header_view_title = route_check;


    //items available to user
    public String[] items = new String[] {
            "Memory Items","Limitations","Air Systems","APU", "Electrical", "Engine", "Fire Protection", "Flight Controls", "Fuel System", "Hydraulics", "Landing Gear" ,"Pre-Flight Walkarond","B737NG Questions & Answers"
    };

    //Panel item Titles
    public String[] panel_items=new String[]{
            "Instrument Panel",
            "737-700 Overhead Panel",
            "737-800 Overhead Panel",
            "Center Pedestal",
            "Aft Overhead Panel",
            "737 MAX8 Instrument Panel",
            "737 MAX8 Overhead Panel",
            "737 MAX8 Center Pedestal",
            "Air Conditioning Panel 700",
            "Air Conditioning Panel 800",
            "Air Conditioning Schematic",
            "Electrical System Panel 1",
            "Electrical System Panel 2",
            "Electrical System Panel 3",
            "Electrical Schematic",
            "Fuel System Panel",
            "Fuel System Schematic",
            "Hydraulic System Panel",
            "Hydraulic System Schematic",
            "Pneumatic System Panel",
            "Pneumatic Schematic",
            "Standby Hydraulic Panel",
            "Standby Hydraulic Schematic",

    };

    public int count_of_panels = 8;

    /**
     * Initialisers run in declaration order, so this reads count_of_panels already set and is 9;
     * count_of_panels must stay declared above it.
     */
    public int no_click = count_of_panels+1;

    // default memory item name
    public String memory_item_name = "Memory Items";

    // default limitations name
    public String limitations_name = "Limitations";

    //flashcards
    public boolean has_lsguide = true;  //hard code button state
    public boolean has_limitations = true;

    //videos
    public boolean has_videos = false;




}
