package models;

import java.util.List;

/**
 * One season of a series as read from the series info answer; not stored in the database.
 */
public class SeasonItem {

    private String number;
    private String name;
    private List<EpisodeItem> episodes;

    public SeasonItem() {
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<EpisodeItem> episodes) {
        this.episodes = episodes;
    }
}
