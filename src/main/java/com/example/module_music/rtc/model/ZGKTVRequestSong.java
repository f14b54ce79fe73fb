/*
 * Gson model for a song request response: a top-level code, message and request ID wrap a data
 * object with song details and a list of resources, each with a quality, resource ID, share token
 * and size. Gson fills the fields by reflection through the @SerializedName keys, so the getters
 * and setters are not needed for parsing, and any key missing from the JSON leaves its field at 0
 * or null.
 */
package com.example.module_music.rtc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Song request response
 *
 */
public class ZGKTVRequestSong {


    /**
     * Null when the response has no data key, so callers must check it before reading song
     * details.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    /**
     * A response without a code key parses as 0, so it cannot be told apart from a real code of 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * The Java name differs from the JSON key; renaming the field is harmless, but changing the
     * annotation breaks parsing.
     */
    @SerializedName("request_id")
    private String requestId;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Song details under the data key; like the outer class, its fields take 0 or null when their
     * keys are absent.
     */
    public static class DataDTO {
        @SerializedName("duration")
        private long duration;
        /**
         * Kept as the raw int sent in the response, not turned into a boolean.
         */
        @SerializedName("has_original")
        private int hasOriginal;
        @SerializedName("is_accompany")
        private int isAccompany;
        @SerializedName("krc_token")
        private String krcToken;
        @SerializedName("resources")
        private List<ResourcesDTO> resources;
        /**
         * Parsed separately from resources; nothing here keeps it equal to that list's length.
         */
        @SerializedName("resources_size")
        private int resourcesSize;
        @SerializedName("song_id")
        private String songId;
        /**
         * Read from krc_token_ttl, so the field name and the JSON key differ; the unit is whatever
         * the response uses.
         */
        @SerializedName("krc_token_ttl")
        private long tokenTtl;

        public long getDuration() {
            return duration;
        }

        public int getHasOriginal() {
            return hasOriginal;
        }

        public int getIsAccompany() {
            return isAccompany;
        }

        public String getKrcToken() {
            return krcToken;
        }

        /**
         * Returns the list held by this object, not a copy, so changes made through it change this
         * response.
         */
        public List<ResourcesDTO> getResources() {
            return resources;
        }

        public int getResourcesSize() {
            return resourcesSize;
        }

        public String getSongId() {
            return songId;
        }

        public long getTokenTtl() {
            return tokenTtl;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setHasOriginal(int hasOriginal) {
            this.hasOriginal = hasOriginal;
        }

        public void setIsAccompany(int isAccompany) {
            this.isAccompany = isAccompany;
        }

        public void setKrcToken(String krcToken) {
            this.krcToken = krcToken;
        }

        public void setResources(List<ResourcesDTO> resources) {
            this.resources = resources;
        }

        public void setResourcesSize(int resourcesSize) {
            this.resourcesSize = resourcesSize;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setTokenTtl(long tokenTtl) {
            this.tokenTtl = tokenTtl;
        }

        /**
         * One entry of the resources list, with its quality, resource ID, share token and size.
         */
        public static class ResourcesDTO {
            @SerializedName("quality")
            private String quality;
            @SerializedName("resource_id")
            private String resourceId;
            @SerializedName("share_token")
            private String shareToken;
            /**
             * An int, so a size above Integer.MAX_VALUE cannot be stored.
             */
            @SerializedName("size")
            private int size;

            public String getQuality() {
                return quality;
            }

            public String getResourceId() {
                return resourceId;
            }

            public String getShareToken() {
                return shareToken;
            }

            public int getSize() {
                return size;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public void setShareToken(String shareToken) {
                this.shareToken = shareToken;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }
    }
}
