/*
 * Wind speed decoded by Gson into repr and spoken strings and a float value. A JSON null or an
 * absent key leaves the value at 0.
 */
package VeldaVan;

public class Wind_speed
{
    private String repr;

    private float value;

    private String spoken;

    public String getRepr ()
    {
        return repr;
    }

    public float getValue ()
    {
        return value;
    }

    public String getSpoken ()
    {
        return spoken;
    }


    public void setRepr (String repr) {this.repr = repr; }

    public void setValue (float value) {this.value = value; }

    public void setSpoken (String spoken) {this.spoken = spoken; }

}
