package response;

import com.google.gson.annotations.SerializedName;

/**
 * The server part of the portal's account answer.
 */
public class ServerInfo {
    @SerializedName("timezone")
    private String timezone;

    public String getTimezone() {
        return timezone;
    }
}
