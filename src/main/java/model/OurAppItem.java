/*
 * Bundles an app's display name, description, icon resource id and package name, all filled by the
 * single constructor.
 */
package model;

public class OurAppItem {
    public String name;
    public String description;
    public int iconResId;
    public String packageName;

    public OurAppItem(String name, String description, int iconResId, String packageName) {
        this.name = name;
        this.description = description;
        this.iconResId = iconResId;
        this.packageName = packageName;
    }
}
