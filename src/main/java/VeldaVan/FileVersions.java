package VeldaVan;

/**
 * One entry of versions.json: the version of a downloaded module.
 */
public class FileVersions
{
    private String version;
    private String plain;

    public FileVersions(String version, String plain)
    {
        this.version = version;
        this.plain = plain;
    }

    public String getPlain() { return plain; }

    public String getVersion() { return version; }

    public void setVersion(String version) { this.version = version; }
}
