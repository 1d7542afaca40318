package VeldaVan;

/**
 * Part of a weather report that Gson fills; none of its values is read.
 */
public class End_time
{
}
