/*
 * Gson model of a movie-details reply, split into an info object with display text and a
 * movie_data object that identifies the stream. Gson fills the private fields by reflection
 * through the @SerializedName keys, so renaming a Java field is harmless, but changing a key
 * breaks the mapping. Every value, including ids and dates, is kept as a String, leaving any
 * parsing to callers. A key missing from the JSON leaves its field null, and a missing info or
 * movie_data object makes its getter return null, so callers must check before reading nested
 * fields.
 */
package data;

import com.google.gson.annotations.SerializedName;

/**
 * The portal's answer to get_vod_info.
 */
public class MovieInfoResponse {
    @SerializedName("info")
    private Info info;
    @SerializedName("movie_data")
    private MovieData movieData;

    public Info getInfo() {
        return info;
    }

    public MovieData getMovieData() {
        return movieData;
    }

    public static class Info {
        @SerializedName("movie_image")
        private String movieImage;
        @SerializedName("age")
        private String age;
        @SerializedName("cast")
        private String cast;
        @SerializedName("director")
        private String director;
        @SerializedName("genre")
        private String genre;
        @SerializedName("plot")
        private String plot;
        /**
         * The JSON key has no underscore, unlike the other multi-word keys here.
         */
        @SerializedName("releasedate")
        private String releaseDate;
        @SerializedName("rating")
        private String rating;

        public String getMovieImage() {
            return movieImage;
        }

        public String getAge() {
            return age;
        }

        public String getCast() {
            return cast;
        }

        public String getDirector() {
            return director;
        }

        public String getGenre() {
            return genre;
        }

        public String getPlot() {
            return plot;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getRating() {
            return rating;
        }
    }

    public static class MovieData {
        /**
         * The id arrives as a string and is not converted to a number.
         */
        @SerializedName("stream_id")
        private String streamId;
        @SerializedName("name")
        private String name;
        @SerializedName("container_extension")
        private String containerExtension;
        @SerializedName("direct_source")
        private String directSource;

        public String getStreamId() {
            return streamId;
        }

        public String getName() {
            return name;
        }

        public String getContainerExtension() {
            return containerExtension;
        }

        public String getDirectSource() {
            return directSource;
        }
    }
}
