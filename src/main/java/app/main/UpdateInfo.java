/*
 * Fields parsed from an update response; forceUpdate is false unless set.
 */
package app.main;

public class UpdateInfo {

    public String appId;
    public int versionCode;
    public String description;
    public boolean forceUpdate = false;
}
