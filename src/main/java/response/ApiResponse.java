/*
 * Gson target for the account answer, holding its user_info and server_info objects; either one is
 * null when its key is absent.
 */
package response;

import com.google.gson.annotations.SerializedName;

/**
 * The portal's account answer.
 */
public class ApiResponse {
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }
}
