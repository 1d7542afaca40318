/*
 * Holds one decoded weather observation as Gson builds it from a JSON reply in
 * RetrieveMetarDataTask, using a default Gson. Callers then read the parts back through the
 * getters. Nested report parts are separate holder objects, while station, raw text, remarks and
 * flight rules stay plain strings.
 */
package VeldaVan;

import java.util.ArrayList;

public class Metar
{
    /**
     * Default Gson matches JSON keys to field names exactly as written, so each typed part here is
     * filled only by a key spelled like its field name; otherwise it stays null.
     */
    Altimeter AltimeterObject;
    Dewpoint DewpointObject;
    Meta MetaObject;
    Remarks_info Remarks_infoObject;
    Temperature TemperatureObject;
    Time TimeObject;
    Units UnitsObject;
    Visibility VisibilityObject;
    Wind_direction Wind_directionObject;
    Wind_speed Wind_speedObject;
    private String flight_rules;
    private String raw;
    private String remarks;
    private String sanitized;
    private String station;
    /**
     * The element type is Object, so Gson fills these lists with untyped values (maps, lists,
     * strings, numbers as Double). A reply without the key keeps the empty list created here,
     * because Gson builds the object through the no-argument constructor.
     */
    ArrayList<Object> clouds = new ArrayList<Object>();
    ArrayList<Object> other = new ArrayList<Object>();



    /**
     * Starts null and stays null unless the reply carries a wind_gust key, so readers must check
     * for null before using it.
     */
    private String wind_gust = null;
    ArrayList<Object> runway_visibility = new ArrayList<Object>();
    ArrayList<Object> wind_variable_direction = new ArrayList<Object>();

    public Meta getMeta ()
    {
        return MetaObject;
    }

    public Altimeter getAltimeter ()
    {
        return AltimeterObject;
    }

    public String getFlight_rules ()
    {
        return flight_rules;
    }

    public String getSanitized ()
    {
        return sanitized;
    }

    public Visibility getVisibility ()
    {
        return VisibilityObject;
    }

    public Wind_direction getWind_direction ()
    {
        return Wind_directionObject;
    }

    public String getWind_gust ()
    {
        return wind_gust;
    }


    public Wind_speed getWind_speed ()
    {
        return Wind_speedObject;
    }

    public String getRaw ()
    {
        return raw;
    }

    public String getStation ()
    {
        return station;
    }

    public Time getTime ()
    {
        return TimeObject;
    }

    public String getRemarks ()
    {
        return remarks;
    }

    public Dewpoint getDewpoint ()
    {
        return DewpointObject;
    }

    public Remarks_info getRemarks_info ()
    {
        return Remarks_infoObject;
    }

    public Temperature getTemperature ()
    {
        return TemperatureObject;
    }

    public Units getUnits ()
    {
        return UnitsObject;
    }

    public void setMeta (Meta Meta){this.MetaObject = Meta;}

    public void setAltimeter (Altimeter altimeter){this.AltimeterObject = altimeter;}

    public void setFlight_rules (String flight_rules){this.flight_rules = flight_rules;}

    public void setSanitized (String sanitized) {this.sanitized = sanitized; }

    public void setVisibility (Visibility visibility){this.VisibilityObject = visibility;}

    public void setWind_direction (Wind_direction wind_direction){this.Wind_directionObject = wind_direction;}

    public void setWind_gust (String wind_gust){ this.wind_gust = wind_gust; }

    public void setWind_speed (Wind_speed wind_speed){this.Wind_speedObject = wind_speed;}

    /**
     * RetrieveMetarDataTask uses this to put a readable message into an otherwise empty Metar when
     * the reply parses to null.
     */
    public void setRaw (String raw) {this.raw = raw; }

    public void setStation (String station){this.station = station;}

    public void setTime (Time time){this.TimeObject = time;}

    public void setRemarks (String remarks){this.remarks = remarks;}

    public void setDewpoint (Dewpoint dewpoint){this.DewpointObject = dewpoint;}

    public void setRemarks_info (Remarks_info remarks_info){this.Remarks_infoObject = remarks_info;}

    public void setTemperature (Temperature temperature){this.TemperatureObject = temperature;}

    public void setUnits (Units units){this.UnitsObject = units;}
}
