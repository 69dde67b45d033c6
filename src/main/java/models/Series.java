/*
 * Room entity for series_table that Gson also fills straight from the portal's series list, each
 * @SerializedName giving the JSON key for its field. Only the implicit no-argument constructor
 * exists, so Room creates the object first and then sets each column through its setter; every
 * stored field therefore needs both a getter and a setter. Fields absent from the JSON stay null,
 * and uid stays 0.
 */
package models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "series_table")
public class Series {
    /**
     * Stored in column id; a uid of 0 on insert lets SQLite choose the key, so objects built by
     * Gson become new rows rather than overwriting old ones.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int uid;
    /**
     * Boxed so that a missing num stays null instead of reading as 0.
     */
    @SerializedName("num")
    private Integer num;
    @SerializedName("name")
    private String name;
    @SerializedName("series_id")
    private Integer seriesId;
    @SerializedName("cover")
    private String cover;
    @SerializedName("plot")
    private String plot;
    @SerializedName("cast")
    private String cast;
    @SerializedName("director")
    private String director;
    @SerializedName("genre")
    private String genre;
    /**
     * Read from the camelCase key releaseDate, unlike the snake_case keys around it.
     */
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("last_modified")
    private String lastModified;
    /**
     * rating keeps the text as received, while rating5based takes the number under rating_5based;
     * the two are filled independently and nothing here converts one into the other.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("rating_5based")
    private Double rating5based;
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;
    @SerializedName("episode_run_time")
    private String episodeRunTime;
    /**
     * Text, like SeriesCategory.categoryId, which reads the same category_id key.
     */
    @SerializedName("category_id")
    private String categoryId;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public void setRating5based(Double rating5based) {
        this.rating5based = rating5based;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
