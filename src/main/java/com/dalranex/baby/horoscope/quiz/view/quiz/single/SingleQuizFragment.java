/*
 * Runs one quiz as a pager of question pages and collects one answer per question, then hands all
 * the answers to a result screen. newInstance puts the quiz key and name into a bundle. Method a
 * wires the view model, a billing helper and a list observer, and y reloads the quiz by its key. A
 * non-empty response then builds the pager adapter, and each page gets answerClickListener, which
 * moves the pager on and records the answer in a sorted map. When the map holds as many entries as
 * the first response has questions, showResult passes it on through s().
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.single;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.a.j;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.Answer;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.QuizQuestionsResponse;
import com.dalranex.baby.horoscope.quiz.databinding.FragmentSingleQuizBinding;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.view.quiz.CategoriesRootFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.ListRootFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.question.QuestionFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.result.ResultFragment;
import com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SingleQuizFragment extends i {

    public static String TAG="FragmentSingleQuiz";
    /**
     * Bundle keys shared with QuestionFragment: one for the page's Question and one for its
     * zero-based index.
     */
    public static String questionKeyArg = "Question key";
    public static String questionNumberArg = "Question number";
    // Read from the arguments, so a fragment that the system recreates loads the same quiz.
    String quizKey;
    String quizName;
    /**
     * Answer values keyed by answer key. The TreeMap keeps the keys sorted, and a repeated key
     * replaces its value without raising the size that triggers the result.
     */
    Map<String, String> answers = new TreeMap<>() ;
    ImageButton premiumButton;
    /**
     * Set to true by purchaseListener when a purchase matches either premium id; nothing in this
     * class sets it back to false.
     */
    boolean isPremium = false;
    BillingHelper billingHelper;

    FragmentSingleQuizBinding binding;
    QuizViewModel viewModel;
    private SectionsPagerAdapter pagerAdapter;
    private SingleQuizPager quizPager;
    /**
     * Latest non-empty quiz response. Only the element at index 0 is read, both for the pages and
     * for the completion count.
     */
    List<QuizQuestionsResponse> questions = new ArrayList<>();
    View rootView;

    j hostActivity;
    Activity activity;

    public SingleQuizFragment() {
        Log.d(TAG, "Simple Constructor");
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment SingleQuizFragment.
     */
   public static SingleQuizFragment newInstance(String quizKey, String quizName) {
        Log.d(TAG, "Instance Constructor");
        // The keys "quizKey" and "quizName" must match the reads in a.
        Bundle args = new Bundle();
        args.putString("quizKey", quizKey);
        args.putString("quizName", quizName);
        SingleQuizFragment fragment = new SingleQuizFragment();
        fragment.g(args);
        return fragment;
    }

    /**
     * Reads the key and name, builds the view model and binding, and registers the observer before
     * returning binding.e(). The pager is set up only once the observed list arrives, not here.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_single_quiz,container,false);
        quizKey = k().getString("quizKey");
        quizName = k().getString("quizName");
        hostActivity = n();
        viewModel = obtainViewModel(this);
        binding = FragmentSingleQuizBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        activity = n();
        // The billing helper reports back through purchaseListener, which is declared below.
        billingHelper = new BillingHelper(purchaseListener, activity);

        premiumButton = binding.premiumButton;
        premiumButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.d(TAG, "premium onClick");

                // открываем окно покупки (подписки)

                Intent intent = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(intent);

            }
        });

        // With this fragment as owner, the observer follows the fragment's lifecycle. A null or
        // empty list is ignored, so a pager that is already set up stays as it is.
        viewModel.getQuizzesLiveData().observe(this, new Observer<List<QuizQuestionsResponse>>() {
            @Override
            public void onChanged(List<QuizQuestionsResponse> questions) {
                Log.d(TAG, "ViewModelOnChange");

                if (questions != null && !questions.isEmpty()) {
                    Log.d(TAG, "response: " + questions.size() + "content: " + questions);
                    // Stored so that goToNextQuestion can compare the answer count with this
                    // list's question count.
                    SingleQuizFragment.this.questions = questions;
                    setupPager(questions);
                }
            }
        });

        return binding.e();
    }

    /**
     * Asks the view model for the quiz by quizKey each time it runs, which feeds the observer set
     * up in a; it relies on a having set quizKey first.
     */
    @Override
    public void y(){
        super.y();

        Log.d(TAG, "onResume");

        viewModel.loadQuizById(quizKey);
    }
    /**
     * tabsAndViewPagerConfiguration
     **/
    public void setupPager(List<QuizQuestionsResponse> questions) {
        Log.e(TAG, "tabsAndViewPagerConfiguration()");

        // The adapter is built from the first non-empty list only. Later lists still reach this
        // method, but the existing adapter, which holds the first list, is simply set again.
        if(pagerAdapter==null) {
            pagerAdapter = new SectionsPagerAdapter(q(), questions);
        }
        Log.d(TAG, "SectionsPagerAdapter ready ");
        quizPager = binding.quizPager;
        quizPager.setAdapter(pagerAdapter);
    }

    /**
     * Creates one QuestionFragment per question of questions.get(0); FragmentStatePagerAdapter
     * keeps the pages' state.
     */
    public class SectionsPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        List<QuizQuestionsResponse> questions;

        public SectionsPagerAdapter(android.support.v4.a.n fm, List<QuizQuestionsResponse> questions) {
            super(fm);
            Log.d(TAG, "SectionsPagerAdapter constructor " + fm);
            this.questions = questions;
        }

        @Override
        public i getItem(int position) {
            Log.d(TAG, "getItem " + position);
            // getItem is called to instantiate the fragment for the given page.
            // Return a Question
            Bundle b = new Bundle();
            // Each page gets its Question as a Parcelable and its zero-based position. For
            // position 2 that is the third question with number 2, which QuestionFragment shows as
            // 3.
            b.putParcelable(questionKeyArg, questions.get(0).getQuestions().get(position));
            b.putInt(questionNumberArg, position);
            // The listener is handed to the page directly; a page rebuilt without newInstance
            // falls back to its parent's answerClickListener.
            i fragment = QuestionFragment.newInstance(answerClickListener);
            fragment.g(b);
            return fragment;
        }

        @Override
        public int getCount() {
            Log.d(TAG, "getCount " + questions.get(0).getQuestions().size());

            // The page count equals the question count of the first response, so a quiz of 5
            // questions gives 5 pages.
            return questions.get(0).getQuestions().size();
        }
    }

    public OnAnswerClickListener answerClickListener = new OnAnswerClickListener() {
        @Override
        public void onAnswerClick(View v, Answer answer) {
            goToNextQuestion(answer);
        }
    };

    /**
     * Moves forward before it records the answer. On the last page, setCurrentItem cannot go past
     * the end, so the final answer only leads to showResult.
     */
    public void goToNextQuestion(Answer answer) {
        Log.d(TAG, "turnToForwardQuestion() is: " + quizPager.getCurrentItem());
        quizPager.setCurrentItem(quizPager.getCurrentItem() + 1);
        quizPager.d();
        answers.put(answer.getKey(), answer.getValue());
        Log.d(TAG, "Answer  Size: " + answers.size());
        // Completion counts distinct answer keys. With 5 questions, the fifth distinct key makes
        // the size 5 and opens the result, while answering an already-used key again adds nothing.
        if (answers.size() == questions.get(0).getQuestions().size()) {showResult(answers);}

    }

    public void showResult(Map<String, String> answers) {
        // Any s() that is not a ListRootFragment is cast to CategoriesRootFragment. Either way it
        // receives a new ResultFragment under the tag "ResultFragment".
        if (s() instanceof ListRootFragment) {
            ((ListRootFragment)s()).showFragment(ResultFragment.newInstance(answers,quizKey,quizName),
                    "ResultFragment");}
        else {
            ((CategoriesRootFragment)s()).showFragment(ResultFragment.newInstance(answers,quizKey,quizName),
                    "ResultFragment");}

    }
    /**
     * ViewModelProviders returns the same QuizViewModel for the same fragment on repeated calls.
     * The factory is given the application context cast to Application.
     */
    public static QuizViewModel obtainViewModel(i fragment) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(
                (Application) fragment.m().getApplicationContext());
        return ViewModelProviders.of(fragment, factory).get(QuizViewModel.class);
    }

    /**
     * A purchase whose a() value equals either premium product id sets isPremium; any other value
     * changes nothing.
     */
    PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchasesUpdated(List<g> purchases) {
            //здесь прийдет список покупок, чтобы опредилить что человек подписался
            Log.d(TAG, "onPurchasesUpdated " + purchases);

            Iterator i = purchases.iterator();
            while (i.hasNext()) {
                g p = (g) i.next();
                switch (p.a()) {
                    case "com.premium.month":
                        Log.d(TAG, "You are Premium! Congratulations!!!"); // сообщаем что поздравляем
                        isPremium = true;
                        break;
                    case "com.astromania.premium":
                        Log.d(TAG, "You are Premium! Congratulations!!!");// сообщаем что поздравляем
                        isPremium = true;
                        break;
                }
            }

            // Both branches only log; no view changes here.
            if (isPremium) {
                Log.d(TAG, "hide banner");
            }
            else {
                Log.d(TAG, "show banner");
            }
        }

        @Override
        public void onPurchasesCanceled() {
            Log.d(TAG, "onPurchasesCanceled ");
            Log.d(TAG, "show banner");
        }
    };
}
