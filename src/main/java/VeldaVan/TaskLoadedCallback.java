/*
 * Receives finished work as varargs; PointsParser passes one PolylineOptions through it.
 */
package VeldaVan;

public interface TaskLoadedCallback {
    void onTaskDone(Object... values);
}
