/*
 * Holds the decimal temperature and dewpoint strings from a report's remarks; both start null and
 * stay null unless the JSON reply supplies those keys.
 */
package VeldaVan;

public class Remarks_info
{
    private String dewpoint_decimal = null;

    private String temperature_decimal = null;

    public String getDewpoint_decimal ()
    {
        return dewpoint_decimal;
    }

    public String getTemperature_decimal ()
    {
        return temperature_decimal;
    }

    public void setDewpoint_decimal (String dewpoint_decimal){this.dewpoint_decimal = dewpoint_decimal; }

    public void setTemperature_decimal (String temperature_decimal) {this.temperature_decimal = temperature_decimal; }

}
