/*
 * Stand-in for LegacyAppRecord of a cleaner SDK's app model (cleaner.sdk.app.model, served by no
 * registry): a record of an app's leftover files, with the getters PackageItem.fromRecord reads.
 * Nothing in the app makes one; PackageItem.fromRecord has no caller.
 */
package cleaner.sdk.app.model;

public class LegacyAppRecord {

    private String name;
    private String path;
    private int count;
    private String sourcePath;
    private long size;
    private String label;
    private String[] paths;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getCount() {
        return count;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public long getSize() {
        return size;
    }

    public String getLabel() {
        return label;
    }

    public String[] getPaths() {
        return paths;
    }
}
