/*
 * Carries the live, VOD and series lists and their three category lists as one value, so the six
 * downloads can be handed on together. The fields are set only by the constructor and read through
 * getters, with no setters.
 */
package api;

import java.util.List;

import models.Channel;
import models.ChannelCategory;
import models.MovieItem;
import models.Series;
import models.SeriesCategory;
import models.VodCategory;

/**
 * The six portal lists downloaded together.
 */
public class StreamBundle {
    /**
     * Each list is kept by reference as passed and is null if the caller passed null.
     */
    private List<Channel> liveStreams;
    private List<ChannelCategory> liveCategories;
    private List<MovieItem> vodStreams;
    private List<VodCategory> vodCategories;
    private List<Series> series;
    private List<SeriesCategory> seriesCategories;

    /**
     * Every parameter has a different element type, so swapping two arguments fails to compile.
     */
    public StreamBundle(List<Channel> liveStreams, List<ChannelCategory> liveCategories, List<MovieItem> vodStreams,
                        List<VodCategory> vodCategories, List<Series> series, List<SeriesCategory> seriesCategories) {
        this.liveStreams = liveStreams;
        this.liveCategories = liveCategories;
        this.vodStreams = vodStreams;
        this.vodCategories = vodCategories;
        this.series = series;
        this.seriesCategories = seriesCategories;
    }

    public List<Channel> getLiveStreams() {
        return liveStreams;
    }

    public List<ChannelCategory> getLiveCategories() {
        return liveCategories;
    }

    public List<MovieItem> getVodStreams() {
        return vodStreams;
    }

    public List<VodCategory> getVodCategories() {
        return vodCategories;
    }

    public List<Series> getSeries() {
        return series;
    }

    public List<SeriesCategory> getSeriesCategories() {
        return seriesCategories;
    }
}
