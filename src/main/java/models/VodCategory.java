/*
 * Room entity for vodCat_table and Gson target for one downloaded movie category. Room builds rows
 * through the three-argument constructor, matching its parameters to fields by name, and then
 * fills id with setUid; the @Ignore on the empty constructor leaves Room only that one.
 */
package models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "vodCat_table")
public class VodCategory {
    /**
     * Stays 0 on Gson-built objects, so each insert gives them a new id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int uid;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("parent_id")
    private Integer parentId;

    // Gson builds the downloaded categories through this one.
    @Ignore
    public VodCategory() {
    }

    public VodCategory(String categoryId, String categoryName, Integer parentId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }
}
