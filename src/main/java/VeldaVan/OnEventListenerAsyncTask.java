/*
 * Callback through which the fetch tasks deliver a parsed result or the caught exception.
 */
package VeldaVan;

public interface OnEventListenerAsyncTask<T>
{
        void onSuccess(T object);
        void onFailure(Exception e);
}
