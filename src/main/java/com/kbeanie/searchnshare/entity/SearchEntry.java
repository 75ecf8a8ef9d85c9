package com.kbeanie.searchnshare.entity;

import java.util.List;

/**
 * A stored search: its query, the id of its cover image and, once loaded, its images.
 */
public class SearchEntry {
    private long id;
    private String query;
    private long coverId;
    private List images;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public long getCoverId() {
        return coverId;
    }

    public void setCoverId(long coverId) {
        this.coverId = coverId;
    }

    public List getImages() {
        return images;
    }

    public void setImages(List images) {
        this.images = images;
    }
}
