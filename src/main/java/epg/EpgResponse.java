/*
 * Gson model of a short EPG reply: a list of entries under epg_listings, each holding four raw
 * strings. Nothing is decoded or parsed here, so callers must convert start and end to numbers and
 * decode the texts themselves; an absent epg_listings key leaves getEpgList returning null.
 */
package epg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The portal's answer to get_short_epg; title and description are Base64, start and end epoch seconds.
 */
public class EpgResponse {
    @SerializedName("epg_listings")
    private List<EpgEntry> epgList;

    public List<EpgEntry> getEpgList() {
        return epgList;
    }

    public static class EpgEntry {
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("start_timestamp")
        private String start;
        @SerializedName("stop_timestamp")
        private String end;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
