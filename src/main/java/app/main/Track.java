/*
 * Serializable holder of one track's text details and track number, read by the list adapters.
 */
package app.main;

import java.io.Serializable;

public class Track implements Serializable {
    public String duration;
    public String path;
    public String title;
    public String artist;
    public String album;
    public String songName;
    public int trackNumber;
}
