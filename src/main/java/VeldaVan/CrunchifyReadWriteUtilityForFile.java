package VeldaVan;

import android.os.Environment;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The record of modules bought or opened by override: one JSON line a module in
 * pilotjetapps/modules.json on external storage.
 */
public class CrunchifyReadWriteUtilityForFile
{
    public static class CrunchifyCompany
    {
        private String plain;
        private String version;

        public void setPlain(String plain) { this.plain = plain; }

        public void setVersion(String version) { this.version = version; }
    }

    private static File recordFile()
    {
        return new File(Environment.getExternalStorageDirectory() + "/pilotjetapps", "modules.json");
    }

    /**
     * Adds the module to the record; a write error is printed and leaves the record as it was.
     */
    public static void crunchifyWriteToFile(CrunchifyCompany company)
    {
        File file = recordFile();
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true))
        {
            writer.write(new Gson().toJson(company) + "\n");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * True when the record holds the module.
     */
    public static boolean crunchifyReadFromFile(String module)
    {
        File file = recordFile();
        if (!file.exists())
            return false;
        try (BufferedReader reader = new BufferedReader(new FileReader(file)))
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                CrunchifyCompany company = new Gson().fromJson(line, CrunchifyCompany.class);
                if (company != null && module.equals(company.plain))
                    return true;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return false;
    }
}
