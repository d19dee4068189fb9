/*
 * Shows the result of a finished quiz. newInstance supplies the quiz key, the answer map and the
 * title, and building the view asks the view model for the result and creates a subscription
 * dialog. The dialog is shown each time y runs unless isPremium or dismissed is set, and c
 * dismisses it. purchaseListener marks the user as premium on either of two product ids and then
 * hides or shows the dialog.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.single.result;

import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.databinding.FragmentResultBinding;
import com.dalranex.baby.horoscope.quiz.utils.DialogUtils;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResultFragment extends i {

    public static String TAG="FragmentResult";
    // Read from the arguments, so a fragment that the system recreates asks for the same result.
    public Map<String, String> answers;
    private Context appContext;
    private Activity hostActivity;

    TextView titleView;
    String quizKey;
    String title;


    ImageButton premiumButton;

    BillingHelper billingHelper;
    boolean isPremium = false;

    /**
     * CSS selectors for links inside the resgraph block; the short form has one div level fewer.
     */
    public static String linkSelector = "div#resgraph > div > div > div > a";
    public static String shortLinkSelector = "div#resgraph > div > div > a";
    /**
     * Bundle keys for the title and the answer map; the quiz key is stored under the literal
     * "quizKey".
     */
    public static String titleKey = "tittle_key";
    public static String mapKey = "map_key";
    FragmentManager fragmentManager;
    /**
     * When true, y does not show the subscription dialog.
     */
    public boolean dismissed=false;
    AlertDialog dialog;
    FragmentResultBinding binding;
    QuizViewModel viewModel;
    View rootView;


    public ResultFragment() {
        Log.d(TAG, "Simple Constructor");
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment ResultFragment.
     */
    public static ResultFragment newInstance(Map<String, String> allAnswers, String quizKey, String quizTitle) {
        Log.d(TAG, "Instance Constructor");

        Bundle args = new Bundle();
        args.putString("quizKey", quizKey);
        // The map must be Serializable at runtime; SingleQuizFragment passes a TreeMap, which is.
        args.putSerializable(mapKey, (Serializable) allAnswers);
        args.putString(titleKey, quizTitle);

        ResultFragment fragment = new ResultFragment();
        fragment.g(args);
        return fragment;
    }

    /**
     * Order matters here. hostActivity must be set before the billing helper, the button listener
     * and the dialog use it, and the arguments must be read before makeResultRequest sends
     * quizKey, answers and title.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        rootView = inflater.inflate(R.layout.fragment_result, container, false);
        quizKey = k().getString("quizKey");
        answers = (Map<String, String>) k().getSerializable(mapKey);
        title = k().getString(titleKey);

        hostActivity = n();
        appContext = m();
        fragmentManager = hostActivity.getFragmentManager();
        billingHelper = new BillingHelper(purchaseListener, hostActivity);

        viewModel = obtainViewModel(this);
        binding = FragmentResultBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        titleView=binding.resultToolbarTitle;
        titleView.setText(title);


        premiumButton = binding.premiumButton;
        premiumButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // открываем окно покупки (подписки)

                Intent intent = new Intent(hostActivity, SplachScreenActivity.class);
                hostActivity.startActivity(intent);

            }
        });

        // The dialog is only created here; y is what displays it.
        dialog = DialogUtils.showSubscriptionDialog(hostActivity,billingHelper,true );
        // The result request is sent each time this view is built, using the answer map as it came
        // out of the bundle.
        viewModel.makeResultRequest(quizKey, answers,title);

        return binding.e();

    }
    @Override
    public void y(){
        super.y();
        Log.d(TAG, "onResume");

        // The dialog is skipped for a premium user, when dismissed is set, or when there is no
        // dialog.
        if (!isPremium)
        { if(!dismissed) if(dialog!=null) dialog.show();}
    }

    public static QuizViewModel obtainViewModel(i fragment) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(
                (Application) fragment.m().getApplicationContext());
        return ViewModelProviders.of(fragment, factory).get(QuizViewModel.class);
    }

    @Override
    public void a_(){
        super.a_();
        Log.d(TAG, "onPause");
    }
    @Override
    public void c() {
        super.c();
        Log.d(TAG, "onStop");
        // After this dismissal, y shows the dialog again the next time it runs, unless isPremium
        // or dismissed has been set.
        if(dialog!=null) dialog.dismiss();
    }


    /**
     * Uses the same product check as SingleQuizFragment, but here the outcome drives the dialog:
     * premium dismisses it, otherwise it is shown again. It relies on a having created the dialog.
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

            if (isPremium) {
                Log.d(TAG, "hide banner");
                dialog.dismiss();
            }
            else {
                Log.d(TAG, "show banner");
                dialog.show();
            }
        }

        @Override
        public void onPurchasesCanceled() {
            Log.d(TAG, "onPurchasesCanceled ");
            Log.d(TAG, "show banner");
        }
    };

}
