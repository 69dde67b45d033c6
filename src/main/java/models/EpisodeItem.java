/*
 * A plain holder for one episode's number, title and stream file name, filled through setters; the
 * number is a String and no field carries a JSON or table annotation.
 */
package models;

/**
 * One episode of a season; streamFile is "<id>.<container_extension>" under the "series" path.
 */
public class EpisodeItem {

    private String episodeNumber;
    private String title;
    private String streamFile;

    public EpisodeItem() {
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStreamFile() {
        return streamFile;
    }

    public void setStreamFile(String streamFile) {
        this.streamFile = streamFile;
    }
}
