package com.kwabenaberko.newsapilib.models.response;

import java.util.List;

import com.kwabenaberko.newsapilib.models.Article;

/**
 * Stand-in for the news library's answer to top headlines and everything.
 */
public class ArticleResponse {

    private String status;
    private int totalResults;
    private List<Article> articles;

    public String getStatus() {
        return status;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public List<Article> getArticles() {
        return articles;
    }
}
