/*
 * Holds one decoded forecast as Gson builds it in RetrieveTafDataTask. Time, meta and units are
 * nested objects, while station, raw text, remarks and temperatures are plain strings.
 */
package VeldaVan;

import java.util.ArrayList;

public class Taf
{
    /**
     * Default Gson maps keys to field names exactly as written, so these typed parts are filled
     * only by keys with the same spelling; otherwise they stay null.
     */
    Meta MetaObject;
    Start_time Start_timeObject;
    End_time End_timeObject;
    Time TimeObject;
    Units UnitsObject;

    private String max_temp;
    private String min_temp;
    private String raw;
    private String remarks;
    private String station;

    /**
     * Forecast entries arrive as untyped Gson values (maps, lists, strings, Doubles). A reply
     * lacking the key leaves this empty list in place.
     */
    ArrayList<Object> forecast = new ArrayList<Object>();


    /**
     * alts and temps start null and are declared as strings, so a JSON array under either key
     * makes Gson throw while parsing.
     */
    private String alts = null;

    private String temps = null;

    public Meta getMeta ()
    {
        return MetaObject;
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

    public Start_time getStart_time ()
    {
        return Start_timeObject;
    }

    public End_time getEnd_time ()
    {
        return End_timeObject;
    }

    public String getMax_temp ()
    {
        return max_temp;
    }

    public String getMin_temp ()
    {
        return min_temp;
    }

    public String getAlts ()
    {
        return alts;
    }

    public String getTemps ()
    {
        return temps;
    }

    public Units getUnits ()
    {
        return UnitsObject;
    }

    public void setMeta (Meta Meta){this.MetaObject = Meta;}

    public void setRaw (String raw) {this.raw = raw; }

    public void setStation (String station){this.station = station;}

    public void setTime (Time time){this.TimeObject = time;}

    public void setRemarks (String remarks){this.remarks = remarks;}

    public void setStart_time (Start_time start_time){this.Start_timeObject = start_time;}

    public void setEnd_time (End_time end_time){this.End_timeObject = end_time;}

    public void setMax_temp (String max_temp){this.max_temp = max_temp;}

    public void setMin_temp (String min_temp) {this.min_temp = min_temp; }

    public void setAlts (String alts){this.alts = alts;}

    public void setTemps (String temps){this.temps = temps;}

    public void setUnits (Units units){this.UnitsObject = units;}
}
