/*
 * Forecast start time as two strings, repr and dt, filled by Gson from keys with those names.
 */
package VeldaVan;

public class Start_time
{
    private String repr;

    private String dt;

    public String getRepr ()
    {
        return repr;
    }

    public String getDt ()
    {
        return dt;
    }

    public void setRepr (String repr) {this.repr = repr; }

    public void setDt (String dt) {this.dt = dt; }
}
