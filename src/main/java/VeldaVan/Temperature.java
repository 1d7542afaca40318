/*
 * Holds one reading as Gson fills it: repr and spoken as strings, and value as a float that stays
 * 0 when the key is absent.
 */
package VeldaVan;

public class Temperature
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
