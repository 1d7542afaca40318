/*
 * Holds the unit label strings a weather reply gives for altimeter, altitude, temperature,
 * visibility and wind speed; Metar and Taf each carry one. Each field is null until Gson finds a
 * key of the same name.
 */
package VeldaVan;

public class Units
{
    private String altimeter;

    private String altitude;

    private String temperature;

    private String visibility;

    private String wind_speed;

    public String getAltimeter ()
    {
        return altimeter;
    }

    public String getAltitude ()
    {
        return altitude;
    }

    public String getTemperature ()
    {
        return temperature;
    }

    public String getVisibility ()
    {
        return visibility;
    }

    public String getWind_speed ()
    {
        return wind_speed;
    }

    public void setAltimeter (String altimeter) {this.altimeter = altimeter; }

    public void setAltitude (String altitude) {this.altitude = altitude; }

    public void setTemperature (String temperature) {this.temperature = temperature; }

    public void setVisibility (String visibility) {this.visibility = visibility; }

    public void setWind_speed (String wind_speed) {this.wind_speed = wind_speed; }
}
