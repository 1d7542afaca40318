/*
 * Callback taking a module and a version string, allowed to throw IOException to its caller.
 */
package VeldaVan;

import java.io.IOException;

public interface TestingCallBack {
    void onTaskComplete(String module, String version) throws IOException;
}
