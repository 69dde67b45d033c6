package models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Favourite, lock and order of one item, kept across list downloads. The item type (origin) is
 * 1 for a channel, 2 for a live category, 3 for a movie and 4 for a series.
 */
@Entity(tableName = "item_settings_table")
public class ChannelPreference {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int uid;
    private String entityId;
    private int itemOrder;
    private boolean isFavorite;
    private boolean isLocked;
    private int origin;

    public ChannelPreference(String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getItemId() {
        return entityId;
    }

    public int getSortOrder() {
        return itemOrder;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setActive(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public int getItemType() {
        return origin;
    }
}
