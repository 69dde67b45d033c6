/*
 * A Retrofit interface in which every method sends a GET to the absolute URL passed as @Url, which
 * replaces the base URL. The six list calls return RxJava Observables that make the request when
 * subscribed. The other four return Calls, which the caller must execute or enqueue.
 */
package api;

import java.util.List;

import data.MovieInfoResponse;
import epg.EpgResponse;
import io.reactivex.Observable;
import models.Channel;
import models.ChannelCategory;
import models.MovieItem;
import models.Series;
import models.SeriesCategory;
import models.VodCategory;
import response.ApiResponse;
import response.ServerInfo;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Portal calls; each takes the full URL built by StreamUrls.
 */
public interface EpgApi {
    @GET
    Call<ApiResponse> getAccountInfo(@Url String url);

    @GET
    Observable<List<Channel>> getLiveStreams(@Url String url);

    @GET
    Observable<List<ChannelCategory>> getLiveCategories(@Url String url);

    @GET
    Observable<List<MovieItem>> getVodStreams(@Url String url);

    @GET
    Observable<List<VodCategory>> getVodCategories(@Url String url);

    @GET
    Observable<List<Series>> getSeries(@Url String url);

    @GET
    Observable<List<SeriesCategory>> getSeriesCategories(@Url String url);

    /**
     * A Call runs only once, so it must be cloned to retry.
     */
    @GET
    Call<EpgResponse> getEpg(@Url String url);

    @GET
    Call<MovieInfoResponse> getMovieInfo(@Url String url);

    @GET
    Call<ServerInfo> getTimeZone(@Url String url);
}
