/*
 * A live category from the portal, parsed by Gson and stored as one row of liveCat_table, with a
 * local lock flag and sort order kept beside the portal's fields.
 */
package models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "liveCat_table")
public class ChannelCategory {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int uid;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("parent_id")
    private Integer parentId;
    /**
     * Neither this nor orderId has a JSON key, so a parsed category starts unlocked with sort
     * order 0.
     */
    private boolean locked;
    private int orderId;

    // Gson builds the downloaded categories through this one.
    @Ignore
    public ChannelCategory() {
    }

    public ChannelCategory(String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.locked = locked;
        this.orderId = orderId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    // The portal's category id ("-1" is the favourites entry).
    public String getId() {
        return categoryId;
    }

    public String getName() {
        return categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getSortOrder() {
        return orderId;
    }

    public void setSortOrder(int orderId) {
        this.orderId = orderId;
    }
}
