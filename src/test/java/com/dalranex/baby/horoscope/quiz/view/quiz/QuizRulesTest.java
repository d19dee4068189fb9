/*
 * Calls QuizViewModel and PieChartActivity helpers directly, without clicks. The tests pin down
 * request JSON field names and page offsets after a failed load. They check how result HTML
 * becomes a subtitle, image, description and chart map, decimal-comma parsing with the
 * first-largest index, and the error, empty and no-connection flags. Network calls go to stub
 * servers started before each test, with a fresh model per test. chartMap reads the map the model
 * hands to the chart activity.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz;

import com.dalranex.baby.horoscope.quiz.StartApp;
import com.dalranex.baby.horoscope.quiz.data.ModelRepository;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.request.CategoriesQuizRequest;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.request.QuizRequest;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.request.WhereClause;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.QuizQuestionsResponse;
import com.dalranex.baby.horoscope.quiz.data.remote.RetrofitClient;
import com.dalranex.baby.horoscope.quiz.view.PieChartActivity;
import com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the quiz screens rest on: requests, paging, result pages, the chart's numbers, error states. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizRulesTest {

    private StubServers servers;
    /**
     * A new model per test, so no test sees another's flags or paging.
     */
    private QuizViewModel model;

    @Before
    public void setUp() throws Exception {
        servers = StartApp.pointAtStubServers();
        model = newModel();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void requestsCarryTheServiceFieldNames() {
        // Gson writes the request classes' fields, so these strings pin their JSON names; the
        // constructor takes categories, then limit, then skip.
        assertEquals("{\"categories\":[\"Personality\"],\"limit\":10,\"skip\":20}",
                new Gson().toJson(new CategoriesQuizRequest(Collections.singletonList("Personality"), 10, 20)));
        assertEquals("{\"where\":{\"prop\":\"quizId\",\"equals\":\"7\"}}",
                new Gson().toJson(new QuizRequest(new WhereClause("quizId", "7"))));
    }

    @Test
    public void pageOffsetAdvancesOnlyWithALoadedPage() throws Exception {
        // The first page loads; the second call hits down/ and sets moreServerError.
        List<String> personality = Collections.singletonList("Personality");
        model.loadQuizzesByCategories(personality, true);
        StartApp.idle();
        RetrofitClient.quizBaseUrl = servers.questions + "down/";
        model.loadQuizzesByCategories(personality, true);
        StartApp.idle();
        assertTrue(model.moreServerError.b());

        RetrofitClient.quizBaseUrl = servers.questions;
        // A retry and one more load must give 11 quizzes with 11 distinct ids, so no quiz arrived
        // twice after the failure.
        model.retryLoadQuizzesByCategories();
        StartApp.idle();
        model.loadQuizzesByCategories(personality, true);
        StartApp.idle();
        assertFalse(model.moreServerError.b());
        Set<Long> ids = new HashSet<>();
        for (Object quiz : model.moreQuizzes) {
            ids.add(((QuizQuestionsResponse) quiz).getQuizId());
        }
        assertEquals(11, model.moreQuizzes.size());
        assertEquals(11, ids.size());
    }

    @Test
    public void resultPageIsReadWithAndWithoutAnswerNames() {
        // Names sit in the innermost a of each graph row and values in the row's own a; values
        // keep their decimal comma as text.
        model.parseResultPage("<h2 id=quizSubtitle>Air</h2><img id=resultImage src=http://h/a.png><div id=rescontent>Free</div>"
                + "<div id=resgraph><div><div><div><a>Fire</a></div><a>12,5</a></div></div>"
                + "<div><div><div><a>Air</a></div><a>87,5</a></div></div></div>");
        assertEquals(Arrays.asList("Air", "http://h/a.png", "Free"),
                Arrays.asList(model.resultSubtitle.b(), model.resultImageUrl.b(), model.resultDescription.b()));
        assertTrue(model.answersFound.b());
        assertEquals("{Air=87,5, Fire=12,5}", chartMap(model));

        QuizViewModel unnamed = newModel();
        // Rows without a name get the keys variant 0, variant 1 by position, and answersFound is
        // false.
        unnamed.parseResultPage("<div id=resgraph><div><div><a>60</a></div><div><a>40</a></div></div></div>");
        assertFalse(unnamed.answersFound.b());
        assertEquals("{variant 0=60, variant 1=40}", chartMap(unnamed));
        // A later parse on the same model replaces the map rather than adding to it.
        unnamed.parseResultPage("<div id=resgraph><div><div><div><a>Owl</a></div><a>100</a></div></div></div>");
        assertEquals("{Owl=100}", chartMap(unnamed));
    }

    @Test
    public void chartReadsDecimalCommasAndHighlightsTheFirstLargest() {
        PieChartActivity chart = new PieChartActivity();
        LinkedHashMap<String, String> results = new LinkedHashMap<>();
        results.put("Fire", "3");
        results.put("Water", "7,5");
        results.put("Air", "7,5");
        // Commas are read as decimal points; the LinkedHashMap fixes the order of the values.
        List<Float> values = chart.parseValues(results);
        assertEquals(Arrays.asList(3f, 7.5f, 7.5f), values);
        // Water and Air tie at 7.5 and the first, index 1, wins; an empty list gives -1.
        assertEquals(1, chart.indexOfMax(values));
        assertEquals(-1, chart.indexOfMax(new ArrayList<>()));
    }

    @Test
    public void failedOrEmptyLoadsShowTheirStates() throws Exception {
        // The down/ path gives a server error, with the no-connection and loading flags both
        // cleared.
        RetrofitClient.quizBaseUrl = servers.questions + "down/";
        model.loadAllCategories();
        StartApp.idle();
        assertTrue(model.categoriesServerError.b());
        assertFalse(model.categoriesNoConnection.b() || model.categoriesLoading.b());

        // A loopback server on a free port (port 0) answers every path with the two-byte body [],
        // an empty category list.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        empty.start();
        RetrofitClient.quizBaseUrl = "http://127.0.0.1:" + empty.getAddress().getPort() + "/";
        model.retryLoadCategories();
        StartApp.idle();
        // Stopped once the reply has been handled; the empty flag must be set and the earlier
        // error cleared.
        empty.stop(0);
        assertTrue(model.categoriesEmpty.b());
        assertFalse(model.categoriesServerError.b() || model.categoriesRetryLoading.b());

        RetrofitClient.quizBaseUrl = servers.questions;
        // An unknown id sets quizEmpty, and below an unknown category sets moreEmpty.
        model.loadQuizById("no-such-quiz");
        StartApp.idle();
        assertTrue(model.quizEmpty.b());
        assertFalse(model.quizServerError.b() || model.quizLoading.b());
        model.loadQuizzesByCategories(Collections.singletonList("No such category"), true);
        StartApp.idle();
        assertTrue(model.moreEmpty.b());

        // Result requests use their own base URL; a reserved .invalid host gives
        // resultNoConnection.
        RetrofitClient.quotevBaseUrl = "http://nohost.invalid/";
        model.makeResultRequest("1", new HashMap<>(), "Which element are you?");
        StartApp.idle();
        assertTrue(model.resultNoConnection.b());
        assertFalse(model.resultServerError.b() || model.resultLoading.b());
    }

    private static QuizViewModel newModel() {
        return new QuizViewModel(RuntimeEnvironment.getApplication(), ModelRepository.getInstance());
    }

    /**
     * Launches the chart, takes the next started activity's map extra and sorts it for a stable
     * string; each call consumes one started activity.
     */
    private static String chartMap(QuizViewModel model) {
        model.launchPieDiagram();
        return new TreeMap<>((Map<?, ?>) shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getSerializableExtra(QuizViewModel.mapKey)).toString();
    }
}
