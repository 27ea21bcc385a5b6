package com.kwabenaberko.newsapilib.models.response;

import java.util.List;

import com.kwabenaberko.newsapilib.models.Source;

/**
 * Stand-in for the news library's answer to sources.
 */
public class SourcesResponse {

    private String status;
    private List<Source> sources;

    public String getStatus() {
        return status;
    }

    public List<Source> getSources() {
        return sources;
    }
}
