/*
 * Holds the user_info fields as Gson reads them, each under the JSON key named in its
 * @SerializedName. Every field is a String, so values such as is_trial and exp_date keep the text
 * form Gson gives them, and a key that is absent leaves its getter returning null.
 */
package response;

import com.google.gson.annotations.SerializedName;

/**
 * The account part of the portal's account answer.
 */
public class UserInfo {
    @SerializedName("auth")
    private String auth;
    @SerializedName("status")
    private String status;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("message")
    private String message;
    @SerializedName("exp_date")
    private String expDate;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("is_trial")
    private String isTrial;

    public String getAuth() {
        return auth;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMessage() {
        return message;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsTrial() {
        return isTrial;
    }
}
