/*
 * Backs the quiz screens with four separate request flows through ModelRepository: category names,
 * the questions of one quiz, pages of quizzes for chosen categories, and the result page for a set
 * of answers. Each flow has its own group of public state fields (loading, retry, empty, no
 * connection, server error), updated in callbacks observed on the main thread. Each flow also has
 * a retry method that resets those fields and repeats the last request from arguments kept in
 * fields. The result flow parses the returned HTML with Jsoup into subtitle, image, description
 * and an answer-to-number map, which launchPieDiagram and shareResult later pass on through
 * intents.
 */
package com.dalranex.baby.horoscope.quiz.viewmodel;

import android.a.h;
import android.a.i;
import android.a.j;
import android.a.k;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.data.ModelRepository;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.QuizQuestionsResponse;
import com.dalranex.baby.horoscope.quiz.view.PieChartActivity;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.result.ResultFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.HttpException;

public class QuizViewModel extends AndroidViewModel {
    /**
     * Intent extra keys under which launchPieDiagram stores the quiz title and the answer map;
     * being public and static, they can be read without an instance.
     */
    public static String titleKey = "tittle_key";
    public static String mapKey = "map_key";
    /**
     * The Application given to the constructor; launchPieDiagram and shareResult start activities
     * from it, and since it is not an Activity context those intents need FLAG_ACTIVITY_NEW_TASK.
     */
    Context appContext;
    public String tag = "QuizViewModel";

    ModelRepository repository;

    public QuizViewModel(Application application, ModelRepository repository) {
        super(application);
        this.repository = repository;
        this.appContext = application;
    }

    public k<String> categoryNames = new h<>();

    public final i categoriesHidden = new i(false);
    public final i categoriesNoConnection = new i(false);
    public final i categoriesServerError = new i(false);
    public final i categoriesEmpty = new i(false);
    public final i categoriesLoading = new i(true);
    public final i categoriesRetryLoading = new i(false);

    public void loadAllCategories() {
        Log.w(tag, "loadAllCategories()");
        // categoriesLoading is raised only while no names are held, so a reload over existing
        // names does not bring back the loading state; retries signal through
        // categoriesRetryLoading instead.
        if (categoryNames.isEmpty()) {
            categoriesLoading.a(true);
        }
        // Schedulers.newThread() starts a fresh thread for each subscription; observeOn moves
        // every callback to the main thread, where the bound fields are written.
        repository.loadCategoryNames()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.e(tag, "onSubscribe: ");
                    }

                    @Override
                    public void onNext(List<String> response) {
                        Log.d(tag, "onNext");
                        // Loading ends before the null check, so even a null list, which changes
                        // nothing else, ends it.
                        categoriesLoading.a(false);
                        if (response != null) {
                            Log.w(tag, "OnNext - Response is Ok " + response);
                            // clear comes before addAll so that a reload replaces the names
                            // instead of adding them a second time.
                            categoryNames.clear();
                            categoryNames.addAll(response);
                            // A successful but empty list passes true to categoriesEmpty, so the
                            // view can tell having no categories apart from an error.
                            categoriesEmpty.a(response.isEmpty());
                            categoriesRetryLoading.a(false);
                        } else {
                            Log.w(tag, "OnNext - Response NOT Ok");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(tag, "onError: " + e.getCause());
                        categoriesLoading.a(false);
                        categoriesRetryLoading.a(false);
                        // Only UnknownHostException, a failed host-name lookup, counts as no
                        // connection; any other error, HTTP failures included, goes to
                        // categoriesServerError.
                        if (e instanceof UnknownHostException) {
                            Log.d(tag, "No fucking connection");
                            categoriesNoConnection.a(true);
                        } else {
                            categoriesServerError.a(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.w(tag, "onComplete: All Done!");
                    }

                });
    }

    /**
     * Passes false to the error and empty states and true to categoriesRetryLoading before
     * reloading; onNext and onError both pass false to the retry state again when the request
     * ends.
     */
    public void retryLoadCategories() {
        categoriesNoConnection.a(false);
        categoriesServerError.a(false);
        categoriesEmpty.a(false);
        categoriesRetryLoading.a(true);
        loadAllCategories();
    }

    /**
     * Holds the same question list as quizzes for LiveData observers; setValue must be called on
     * the main thread, which observeOn ensures for onNext.
     */
    private MutableLiveData<List<QuizQuestionsResponse>> quizzesLiveData = new MutableLiveData<>();

    public k<QuizQuestionsResponse> quizzes = new h<>();
    public final i quizNoConnection = new i(false);
    public final i quizServerError = new i(false);
    public final i quizEmpty = new i(false);
    public final i quizLoading = new i(true);
    public final i quizRetryLoading = new i(false);
    public final j<String> quizTitle = new j<>();
    /**
     * Kept so retryLoadQuizById can repeat the request; it stays null until loadQuizById has been
     * called once.
     */
    String currentQuizId;

    public void loadQuizById(String id) {
        Log.d(tag, "loadQuizByID id: " + id);
        if (quizzes.isEmpty()) {
            quizLoading.a(true);
        }
        currentQuizId = id;
        repository.loadQuizById(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QuizQuestionsResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.e(tag, "onSubscribe: ");
                    }

                    @Override
                    public void onNext(List<QuizQuestionsResponse> response) {
                        Log.d(tag, "onNext");
                        quizLoading.a(false);
                        if (response != null) {
                            Log.w(tag, "OnNext - Response is Ok");
                            quizzes.clear();
                            quizzes.addAll(response);
                            quizEmpty.a(quizzes.isEmpty());
                            quizRetryLoading.a(false);
                            // An empty list has no title to show; quizEmpty tells of it.
                            if (!response.isEmpty()) {
                                // The quiz title is read from the first element of the list only.
                                quizTitle.a(response.get(0).getTitle());
                            }
                            quizzesLiveData.setValue(response);
                        } else {
                            Log.w(tag, "OnNext - Response NOT Ok");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(tag, "onError: " + e.getCause());
                        quizLoading.a(false);
                        quizRetryLoading.a(false);
                        if (e instanceof UnknownHostException) {
                            Log.d(tag, "No fucking connection");
                            quizNoConnection.a(true);
                        } else {
                            quizServerError.a(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.w(tag, "onComplete: All Done!");
                    }

                });
    }

    /**
     * Reuses currentQuizId, so it repeats whichever quiz was requested last.
     */
    public void retryLoadQuizById() {
        quizNoConnection.a(false);
        quizServerError.a(false);
        quizEmpty.a(false);
        quizRetryLoading.a(true);
        loadQuizById(currentQuizId);
    }

    public MutableLiveData<List<QuizQuestionsResponse>> getQuizzesLiveData() {
        return quizzesLiveData;
    }

    /**
     * Collects every page of quizzes for the selected categories; typed as Object, though this
     * class only adds QuizQuestionsResponse items.
     */
    public k<Object> moreQuizzes = new h<>();
    public final i moreNoConnection = new i(false);
    public final i moreServerError = new i(false);
    public final i moreEmpty = new i(false);
    public final i moreLoading = new i(true);
    public final i moreRetryLoading = new i(false);
    /**
     * Page size and skip count sent with each category request; pageOffset goes 0, 10, 20 as
     * successive non-empty pages arrive.
     */
    int pageLimit = 10;
    int pageOffset = 0;
    List<String> selectedCategories;
    /**
     * Kept with selectedCategories so retryLoadQuizzesByCategories can repeat the same call.
     */
    boolean canLoadAds;

    public void loadQuizzesByCategories(List<String> categories, boolean canLoadAds) {
        selectedCategories = categories;
        this.canLoadAds = canLoadAds;
        Log.d(tag, "loadQuizByCategories categories: " + categories + " limit " + pageLimit + " skip " + pageOffset + " canLoadAds: " + canLoadAds);
        repository.loadQuizzesByCategories(categories, pageLimit, pageOffset)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(20L, TimeUnit.SECONDS)
                .subscribe(new Observer<List<QuizQuestionsResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.e(tag, "onSubscribe: ");
                    }

                    @Override
                    public void onNext(List<QuizQuestionsResponse> response) {
                        Log.d(tag, "onNext");
                        // Each non-empty page is appended to moreQuizzes, and the offset advances
                        // only then; an empty or null page changes neither, and shows the empty
                        // state when nothing has been loaded.
                        if (response != null && !response.isEmpty()) {
                            Log.w(tag, "OnNext - Response is Ok " + response);
                            // The offset grows by pageLimit, not by the page's size: a page of 7
                            // items still moves it from 10 to 20.
                            pageOffset = pageOffset + pageLimit;
                            moreQuizzes.addAll(response);
                            // moreEmpty is false whenever it is set here, because response
                            // always holds a non-empty page at this point.
                            moreEmpty.a(response.isEmpty());
                        } else {
                            Log.w(tag, "OnNext - Response NOT Ok");
                            // An empty page after earlier pages leaves moreEmpty false, since
                            // moreQuizzes still holds items; only an empty or null first page
                            // makes it true.
                            moreEmpty.a(moreQuizzes.isEmpty());
                        }
                        // Both loading states end on every page, whether or not it held items.
                        moreRetryLoading.a(false);
                        moreLoading.a(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(tag, "onError: " + e);
                        moreLoading.a(false);
                        moreRetryLoading.a(false);
                        if (e instanceof UnknownHostException) {
                            Log.d(tag, "No fucking connection");
                            moreNoConnection.a(true);
                        } else {
                            moreServerError.a(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.w(tag, "onComplete: All Done!");
                    }

                });
    }

    /**
     * pageOffset advances only on a non-empty page, so a retry after an error asks for the same
     * page that failed.
     */
    public void retryLoadQuizzesByCategories() {
        moreNoConnection.a(false);
        moreServerError.a(false);
        moreEmpty.a(false);
        moreRetryLoading.a(true);
        loadQuizzesByCategories(selectedCategories, canLoadAds);
    }
    //  =========== Result
    // Quiz Result
    public k<QuizQuestionsResponse> relatedQuizzes = new h<>();

    public final i resultNoConnection = new i(false);
    public final i resultServerError = new i(false);
    public final i resultEmpty = new i(false);
    public final i resultLoading = new i(true);
    public final i resultRetryLoading = new i(false);
    public final j<String> resultSubtitle = new j<>();
    public final j<String> resultDescription = new j<>();
    public final j<String> resultImageUrl = new j<>();
    public final j<String> resultShareTitle = new j<>();

    /**
     * Tells whether the last parsed result page listed answer texts; set at the end of
     * parseResultPage.
     */
    public final i answersFound = new i(false);
    String resultQuizId;
    Map<String, String> answers;
    String resultQuizTitle;
    /**
     * Stores quizId, answers and title for retryResultRequest, launchPieDiagram and shareResult,
     * and passes the title to resultShareTitle before the request starts.
     */
    public void makeResultRequest(String quizId, Map<String, String> answers, String title) {
        Log.d(tag, "makeResultRequest()");
        resultEmpty.a(false);
        resultQuizId = quizId;
        this.answers = answers;
        resultQuizTitle = title;
        resultShareTitle.a(title);
        // Prints each answer key and value to standard output before the request is sent.
        for (String key : answers.keySet()) {
            System.out.println(key + " - " + answers.get(key));
        }
        // loadResponse yields the raw result page as a String, which onNext hands to
        // parseResultPage.
        repository.loadResponse(quizId, answers)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.d(tag, "onSubscribe: ");
                    }

                    @Override
                    public void onNext(String response) {
                        Log.d(tag, "onNext: " + response);
                        if (response != null) {
                            Log.w(tag, "OnNext - Response is Ok");

                            // Parsing runs on the main thread, because observeOn moved onNext
                            // there.
                            parseResultPage(response);
                        } else {
                            Log.w(tag, "OnNext - Response NOT Ok");
                        }
                        // Runs after both a parsed and a null response, so the loading and retry
                        // states end in either case.
                        resultLoading.a(false);
                        resultRetryLoading.a(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(tag, "onError: " + e);
                        resultLoading.a(false);
                        resultRetryLoading.a(false);
                        if (e instanceof UnknownHostException) {
                            Log.d(tag, "No fucking connection");
                            resultNoConnection.a(true);
                        } else if (e instanceof HttpException) {
                            Log.d(tag, "HttpException");
                            resultServerError.a(true);
                        } else {
                            resultServerError.a(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.w(tag, "onComplete: All Done!");
                    }

                });
    }

    /**
     * Answer text mapped to its number from the last parsed result page; launchPieDiagram passes
     * it to PieChartActivity.
     */
    Map<String, String> answerResults = new HashMap<>();
    /**
     * Reads subtitle, image URL and description from the result HTML, then pairs each answer text
     * with its number in a new answerResults.
     */
    public void parseResultPage(String body) {
        // A new map each time, so entries from an earlier result page never mix into this one.
        answerResults = new HashMap<>();
        Document doc = Jsoup.parse(body);
        Log.d(tag, "doc  body: " + doc.body());
        // Selects h2 elements whose id is quizSubtitle; only the first match's text is used, and
        // with no match resultSubtitle keeps its earlier value.
        Elements elements = doc.select("h2#quizSubtitle");
        Log.d(tag, "titlequiz size: " + elements.size());
        if (elements.size() > 0) {
            resultSubtitle.a(elements.get(0).text());
            Log.d(tag, " tittle element: " + elements.get(0).text());
        }
        // This prefix match on the id only feeds log output and changes no field.
        Elements elementsLikeTitle = doc.select("h2[id^='quizSubtitle']");
        if (!elementsLikeTitle.isEmpty()) {
            Log.d(tag, " tittle try element: " + elementsLikeTitle.get(0).text());
        } else {
            Log.d(tag, " tittle try Somthing wrong: " + elementsLikeTitle.size());
        }
        Elements image = doc.select("img#resultImage");
        Log.d(tag, "imagequiz size: " + image.size());
        if (image.size() > 0) {
            // The src attribute is taken as written in the page; Jsoup.parse got no base URI, so a
            // relative path is not made absolute.
            resultImageUrl.a(image.get(0).attr("src"));
            Log.d(tag, " image element: " + image.get(0).attr("src"));
        }
        Elements resultDesc = doc.select("div#rescontent");
        Log.d(tag, "resultDescquiz size: " + resultDesc.size());
        if (resultDesc.size() > 0) {
            // text() gives the combined text of the element and all its descendants with
            // whitespace normalized, so markup inside the description is dropped.
            resultDescription.a(resultDesc.get(0).text());
            Log.d(tag, " resultDescquiz: " + resultDesc.get(0).text());
        }

        // Get the text of each answer variant
        List<String> variantsOfAnswer = new ArrayList<>();
        // Answer texts come from the elements matched by the selector defined in ResultFragment,
        // kept in document order.
        Elements variantsOfAnswerGraph = doc.select(ResultFragment.linkSelector);
        Log.d(tag, "variantsOfAnswer size: " + variantsOfAnswerGraph.size());
        if (variantsOfAnswerGraph.size() > 0) {
            Log.d(tag, " resvariantsOfAnswergraphquiz: " + variantsOfAnswerGraph.get(0).text());
            for (Element s : variantsOfAnswerGraph) {
                String answer = s.text();
                Log.d(tag, "answer: " + answer);

                Log.d(tag, "element from answer: " + s.text());
                variantsOfAnswer.add(answer);
            }
            Log.d(tag, "variantsOfAnswer: " + variantsOfAnswerGraph);
        }
        // Get numbers result of each answer
        List<String> numberResultsList = new ArrayList<>();
        // The numbers are collected as strings, in document order, through the second
        // ResultFragment selector.
        Elements numbersValuesVisual = doc.select(ResultFragment.shortLinkSelector);
        Log.d(tag, "numbersValues size: " + numbersValuesVisual.size());
        if (numbersValuesVisual.size() > 0) {
            Log.d(tag, " numbersValues: " + numbersValuesVisual.get(0).text());
            for (Element n : numbersValuesVisual) {
                Log.d(tag, "numbersValues from answer: " + n.text());
                numberResultsList.add(n.text());
            }
            Log.d(tag, "numberResultsList: " + numberResultsList);
        }

        if (variantsOfAnswer != null && variantsOfAnswer.size() > 0) {
            // Pairs texts and numbers by position: texts [A, B] with numbers [30, 70] give {A=30,
            // B=70}; a text that appears twice keeps only the number at its last position.
            for (int i = 0; i < variantsOfAnswer.size(); i++) {
                answerResults.put(variantsOfAnswer.get(i), numberResultsList.get(i));
            }
        } else {
            // Without answer texts, keys are made from the position: numbers [30, 70] give
            // {variant 0=30, variant 1=70}.
            for (int i = 0; i < numberResultsList.size(); i++) {
                answerResults.put("variant " + i, numberResultsList.get(i));
            }
        }
        Log.d(tag, "map final: " + answerResults);

        // answersFound follows the answer texts alone, so it is false when the map was built with
        // variant keys.
        if (variantsOfAnswer != null && !variantsOfAnswer.isEmpty()) {
            answersFound.a(true);
        } else {
            answersFound.a(false);
        }

    }

    /**
     * Repeats the result request with the quiz id, answers and title stored by the last
     * makeResultRequest call.
     */
    public void retryResultRequest() {
        resultNoConnection.a(false);
        resultServerError.a(false);
        resultEmpty.a(false);
        resultRetryLoading.a(true);
        makeResultRequest(resultQuizId, answers, resultQuizTitle);
    }

    public void launchPieDiagram() {
        Log.d(tag, "launchPieDiagram()");
        Intent intent = new Intent(appContext, PieChartActivity.class);
        intent.putExtra(titleKey, resultQuizTitle);
        // The cast to Serializable holds because answerResults is always a HashMap here, and
        // HashMap implements Serializable.
        intent.putExtra(mapKey, (Serializable) answerResults);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public void shareResult() {
        String title = resultQuizTitle;
        String subTitle = resultSubtitle.b();
        String description = resultDescription.b();
        // Title, subtitle and description are joined one per line, in that order.
        String shareText = title + "\n" + subTitle + "\n" + description;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        // createChooser wraps the send intent so the user picks the receiving app, under the
        // action_share string; the new-task flag goes on the chooser intent, the one actually
        // started.
        appContext.startActivity(Intent.createChooser(sendIntent, appContext.getString(R.string.action_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
