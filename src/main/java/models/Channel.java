/*
 * A live channel as read from the portal's JSON by Gson and stored as one row of live_table by
 * Room. JSON keys are snake_case through @SerializedName, while the table columns keep the Java
 * field names, except uid, which is stored as id. favorite and locked have no JSON key, so a
 * freshly parsed channel has both false until they are set.
 */
package models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "live_table")
public class Channel {
    /**
     * A uid of 0 marks a channel not yet stored; on insert the 0 becomes NULL and SQLite picks the
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int uid;
    /**
     * Boxed so a missing JSON value stays null rather than 0; getPosition turns that null into 0.
     */
    @SerializedName("num")
    private Integer num;
    @SerializedName("name")
    private String name;
    @SerializedName("stream_type")
    private String streamType;
    @SerializedName("stream_id")
    private Integer streamId;
    @SerializedName("stream_icon")
    private String streamIcon;
    @SerializedName("epg_channel_id")
    private String epgChannelId;
    @SerializedName("added")
    private String added;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("custom_sid")
    private String customSid;
    /**
     * Boxed flag; getOnDemand selects rows where it equals 1, so 0 or null leaves the channel out.
     */
    @SerializedName("tv_archive")
    private Integer tvArchive;
    @SerializedName("direct_source")
    private String directSource;
    @SerializedName("tv_archive_duration")
    private Integer tvArchiveDuration;
    /**
     * Stored as 1 or 0; getFavorites picks the rows with 1.
     */
    private boolean favorite;
    private boolean locked;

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

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    // The channel logo (stream_icon).
    public String getImage() {
        return streamIcon;
    }

    public void setImage(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(Integer tvArchive) {
        this.tvArchive = tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public void setTvArchiveDuration(Integer tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    // The channel's number in the portal's list; it is saved as the channel preference's order.
    public int getPosition() {
        // Unboxes num with 0 for null: num 7 gives 7 and a missing num gives 0, so unnumbered
        // channels share position 0.
        return num == null ? 0 : num;
    }
}
