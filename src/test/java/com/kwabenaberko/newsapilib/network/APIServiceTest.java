package com.kwabenaberko.newsapilib.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.kwabenaberko.newsapilib.models.Article;
import com.kwabenaberko.newsapilib.models.Source;
import com.kwabenaberko.newsapilib.models.response.ArticleResponse;

import org.junit.jupiter.api.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.NewsServer;

/**
 * APIService through Retrofit, against the stand-in news server.
 */
class APIServiceTest {

    @Test
    void everythingFiltersByQueryAndSourcesListTheFile() throws Exception {
        // Port 0 lets the server take any free port; getPort then reports which one it took.
        NewsServer news = new NewsServer(0, Path.of("examples/headlines.txt"));
        try {
            APIService api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + news.getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);
            // The query is upper case while the expected titles are mixed case, so matching must
            // ignore case.
            ArticleResponse everything = api.getEverything(Map.of("q", "VACCINE")).execute().body();
            assertEquals(2, everything.getTotalResults());
            assertEquals(List.of("Coronavirus vaccine shows promise", "COVID-19 vaccine trial enters its final phase in three states"),
                    everything.getArticles().stream().map(Article::getTitle).toList());
            assertEquals(List.of("Washington Post", "Reuters"),
                    api.getSources(Map.of()).execute().body().getSources().stream().map(Source::getName).toList());
        } finally {
            news.stop();
        }
    }
}
