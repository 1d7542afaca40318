/*
 * Report time as two strings, repr and dt, each null until Gson or a setter fills it.
 */
package VeldaVan;

public class Time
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
