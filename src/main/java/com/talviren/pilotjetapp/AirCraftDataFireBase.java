package com.talviren.pilotjetapp;

/**
 * One aircraft module of the aircraft data. Field names are the JSON keys; features names the
 * module's folder and zip.
 */
public class AirCraftDataFireBase {

    private String category;
    private String features;
    private String file_version;
    private String iapID;
    private String id;
    private String isActive;
    private String name;
    private String price;
    private String key;
    // list state of AircraftStudyActivity, not part of the data
    private transient boolean header;

    public AirCraftDataFireBase(String category, String features, String file_version, String iapID, String id,
                                String isActive, String name, String price, String key) {
        this.category = category;
        this.features = features;
        this.file_version = file_version;
        this.iapID = iapID;
        this.id = id;
        this.isActive = isActive;
        this.name = name;
        this.price = price;
        this.key = key;
    }

    public String getCategory() { return category; }

    public String getFeatures() { return features; }

    public String getFile_version() { return file_version; }

    public String getIapID() { return iapID; }

    public String getId() { return id; }

    public String getIsActive() { return isActive; }

    public String getName() { return name; }

    public String getPrice() { return price; }

    public String getKey() { return key; }

    public boolean isHeader() { return header; }

    public void setHeader(boolean header) { this.header = header; }
}
