/*
 * Wind direction with a text repr, a spoken form and a float value. The value defaults to 0 when
 * missing, so a missing key and a reading of 0 look alike.
 */
package VeldaVan;

public class Wind_direction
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
