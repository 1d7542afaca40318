/*
 * Visibility as Gson decodes it: repr and spoken strings plus a float value, which reads 0 both
 * when the key is absent and when the visibility is truly zero.
 */
package VeldaVan;

public class Visibility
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
