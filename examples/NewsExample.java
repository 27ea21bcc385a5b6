/*
 * Builds a Retrofit client for APIService at the base URL given as the first argument, with Gson
 * turning JSON into the response models. It prints the total and each title with its source name
 * for the top headlines that match the second argument, then the names of all sources.
 */
import java.util.Map;

import com.kwabenaberko.newsapilib.models.Article;
import com.kwabenaberko.newsapilib.models.Source;
import com.kwabenaberko.newsapilib.models.response.ArticleResponse;
import com.kwabenaberko.newsapilib.models.response.SourcesResponse;
import com.kwabenaberko.newsapilib.network.APIService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads top headlines and sources through APIService.
 * Run: java -cp CLASSPATH examples/NewsExample.java BASE_URL QUERY
 */
public class NewsExample {

    public static void main(String[] args) throws Exception {
        APIService api = new Retrofit.Builder().baseUrl(args[0])
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);

        // execute runs the call on this thread. body is null for a non-2xx answer, so such an
        // answer fails on the next line with a NullPointerException.
        ArticleResponse headlines = api.getTopHeadlines(Map.of("q", args[1])).execute().body();
        System.out.println(headlines.getTotalResults() + " headlines on \"" + args[1] + "\":");
        for (Article article : headlines.getArticles()) {
            System.out.println("  " + article.getTitle() + " (" + article.getSource().getName() + ")");
        }

        SourcesResponse sources = api.getSources(Map.of()).execute().body();
        System.out.println("Sources:");
        for (Source source : sources.getSources()) {
            System.out.println("  " + source.getName());
        }
    }
}
