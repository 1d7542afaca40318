/*
 * Unpacks a zip archive onto disk. Entries are read in stream order, folders are created as they
 * come, and each file's bytes are copied through one shared buffer. Any IOException ends the whole
 * extraction and returns false.
 */
package VeldaVan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileHelper
{
    /**
     * Extracts every entry of the zip, folders included, below outputDir. False when the zip
     * can't be read or a file can't be written.
     */
    public static boolean unzip(String zipPath, String outputDir)
    {
        // One 4 KB buffer serves every entry, because each file is written out in full before the
        // next entry is read.
        byte[] buffer = new byte[4096];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath)))
        {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null)
            {
                File target = new File(outputDir, entry.getName());
                if (entry.isDirectory())
                {
                    target.mkdirs();
                    continue;
                }
                // Parents are created for files too, since an archive may list a file before its
                // folder entry or with no folder entry at all.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target))
                {
                    int n;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive, so each pass of this loop copies exactly one file.
                    while ((n = zip.read(buffer)) != -1)
                        out.write(buffer, 0, n);
                }
            }
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
