package VeldaVan;

import android.os.Environment;

public class ExternalStorageUtil {

    /**
     * True when external storage is mounted for reading and writing.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
