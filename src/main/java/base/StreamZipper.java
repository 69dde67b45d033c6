/*
 * Adapts the six portal lists for a six-source RxJava zip by passing them, by position, into one
 * StreamBundle. The parameters are matched by position alone, so the zip's sources must be given
 * in the same order: live streams, live categories, VOD streams, VOD categories, series, series
 * categories.
 */
package base;

import java.util.List;

import api.StreamBundle;
import io.reactivex.functions.Function6;
import models.Channel;
import models.ChannelCategory;
import models.MovieItem;
import models.Series;
import models.SeriesCategory;
import models.VodCategory;

/**
 * Zips the six portal lists into one StreamBundle.
 */
public final class StreamZipper implements Function6<List<Channel>, List<ChannelCategory>, List<MovieItem>, List<VodCategory>, List<Series>, List<SeriesCategory>, StreamBundle> {
    /**
     * Holds no state, so one shared instance serves every zip.
     */
    public static final StreamZipper INSTANCE = new StreamZipper();

    /**
     * Private, so INSTANCE is the only way to obtain it.
     */
    private StreamZipper() {
    }

    @Override
    public StreamBundle apply(List<Channel> liveStreams, List<ChannelCategory> liveCategories, List<MovieItem> vodStreams,
                              List<VodCategory> vodCategories, List<Series> series, List<SeriesCategory> seriesCategories) {
        return new StreamBundle(liveStreams, liveCategories, vodStreams, vodCategories, series, seriesCategories);
    }
}
