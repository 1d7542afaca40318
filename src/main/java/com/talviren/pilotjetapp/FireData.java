/*
 * Holds one airport row exactly as the JSON gives it. Every field is text, named after its JSON
 * key so Gson can fill it by reflection. The fields are package-private, so classes in this
 * package can read values such as Latitude without the getters.
 */
package com.talviren.pilotjetapp;

/**
 * One airport of the aircraft data. Field names are the JSON keys; MapsCustomAcitvity reads
 * Latitude and Longitude directly as text.
 */
public class FireData {

    /**
     * The capitalised names have to match the JSON keys exactly. Gson leaves a field null when no
     * key matches its name, so renaming a field silently drops that value.
     */
    String City;
    String Country;
    String DST;
    String DatabaseTz;
    String Elevation;
    String IATA;
    String ICAO;
    String ID;
    /**
     * Latitude and Longitude stay as text here and are turned into numbers with Double.parseDouble
     * where a distance is needed.
     */
    String Latitude;
    String Longitude;
    String Name;
    String Source;
    String Type;

    public FireData(String City, String Country, String DST, String DatabaseTz, String Elevation, String IATA,
                    String ICAO, String ID, String Latitude, String Longitude, String Name, String Source, String Type) {
        this.City = City;
        this.Country = Country;
        this.DST = DST;
        this.DatabaseTz = DatabaseTz;
        this.Elevation = Elevation;
        this.IATA = IATA;
        this.ICAO = ICAO;
        this.ID = ID;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.Name = Name;
        this.Source = Source;
        this.Type = Type;
    }

    public String getCity() { return City; }

    public String getCountry() { return Country; }

    public String getDST() { return DST; }

    public String getDatabaseTz() { return DatabaseTz; }

    public String getElevation() { return Elevation; }

    public String getIATA() { return IATA; }

    public String getICAO() { return ICAO; }

    public String getID() { return ID; }

    public String getLatitude() { return Latitude; }

    public String getLongitude() { return Longitude; }

    public String getName() { return Name; }

    public String getSource() { return Source; }

    public String getType() { return Type; }
}
