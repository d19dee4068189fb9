/*
 * Shows the result for the inputs that ChildFragment passes in its arguments bundle. onCreateView
 * reads the five values back, hands them to ChildViewModel.init, and the data-bound layout
 * displays what the view model holds. It also builds a BillingHelper whose purchase callback shows
 * or dismisses a shared subscription dialog, and it wires the relaunch, premium and image clicks.
 */
package com.dalranex.baby.horoscope.quiz.view.child;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.databinding.ChildResultFragmentBinding;
import com.dalranex.baby.horoscope.quiz.utils.DialogUtils;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.viewmodel.ChildViewModel;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.util.Calendar;
import java.util.List;

public class ChildResultFragment extends Fragment {

    public static String TAG = "ChildResultFragment";

    // Read from the arguments, so a fragment that the system recreates keeps its inputs.
    int conceptionMonthIndex;
    Calendar fatherBirthDate;
    Calendar motherBirthDate;
    int motherBloodIndex;
    int fatherBloodIndex;
    /**
     * Static, so the purchase listener acts on the dialog most recently created by any instance.
     */
    static AlertDialog subscriptionDialog;
    /**
     * Separate from ChildFragment.isPremium; this code only ever sets it to true.
     */
    public static boolean isPremium = false;
    private ChildViewModel viewModel;
    ImageView resultImage;
    Button relaunchButton;
    ImageButton premiumButton;
    ChildResultFragmentBinding resultBinding;
    Context context;
    Activity activity;

    BillingHelper billingHelper;


    public ChildResultFragment() {
        Log.d(TAG, "Simple Constructor");
    }

    /**
     * Calendar is Serializable, which is why the dates are stored with putSerializable. Each key
     * written here must match the one read in onCreateView, or the read yields 0 for an int and
     * null for a date.
     */
    public static ChildResultFragment newInstance(int conceptionMonthIndex, Calendar fatherBirthDate, Calendar motherBirthDate, int motherBloodIndex, int fatherBloodIndex) {
        Log.d(TAG, "Instance Constructor");
        Bundle args = new Bundle();
        args.putInt("conceptionMonthIndex", conceptionMonthIndex);
        args.putSerializable("fatherBirthDate", fatherBirthDate);
        args.putSerializable("motherBirthDate", motherBirthDate);
        args.putInt("motherBloodIndex", motherBloodIndex);
        args.putInt("fatherBloodIndex", fatherBloodIndex);
        ChildResultFragment fragment = new ChildResultFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView ");
        inflater.inflate(R.layout.fragment_child_result, container, false);
        context = m();
        activity = n();

        // A purchase whose a() matches either product ID sets isPremium. After the loop, the
        // premium state dismisses the dialog and any other state shows it.
        PurchaseListener purchaseListener = new PurchaseListener() {
            @Override
            public void onPurchasesUpdated(List<g> purchases) {
                Log.d(TAG, "onPurchasesUpdated " + purchases);
                for (g purchase : purchases) {
                    switch (purchase.a()) {
                        case "com.premium.month":
                            Log.d(TAG, "You are Premium! Congratulations!!!");
                            isPremium = true;
                            break;
                        case "com.astromania.premium":
                            Log.d(TAG, "You are Premium! Congratulations!!!");
                            isPremium = true;
                            break;
                    }
                }
                if (isPremium) {
                    Log.d(TAG, "hideBanner ");
                    subscriptionDialog.dismiss();
                } else {
                    Log.d(TAG, "showBanner ");
                    subscriptionDialog.show();
                }
            }

            @Override
            public void onPurchasesCanceled() {
                Log.d(TAG, "onPurchasesCanceled ");
            }

        };

        billingHelper = new BillingHelper(purchaseListener, activity);

        // Kept in the static field so that the purchase listener can show or dismiss it.
        subscriptionDialog = DialogUtils.showSubscriptionDialog(n(), billingHelper, true);

        // Scoped to this fragment, so it is a different ChildViewModel instance from the one
        // ChildFragment obtains.
        viewModel = obtainViewModel(this);

        // The root of this binding is the view the method returns.
        resultBinding = ChildResultFragmentBinding.inflate(inflater, container, false);
        // Giving the binding the view model lets the layout's expressions read from it.
        resultBinding.setViewModel(viewModel);

        conceptionMonthIndex = k().getInt("conceptionMonthIndex");
        fatherBirthDate = (Calendar) k().getSerializable("fatherBirthDate");
        motherBirthDate = (Calendar) k().getSerializable("motherBirthDate");
        motherBloodIndex = k().getInt("motherBloodIndex");
        fatherBloodIndex = k().getInt("fatherBloodIndex");
        // Must come after the five arguments are read; the view model receives the values exactly
        // as ChildFragment captured them.
        viewModel.init(conceptionMonthIndex, fatherBirthDate, motherBirthDate, motherBloodIndex, fatherBloodIndex);

        relaunchButton = resultBinding.relaunchButton;
        relaunchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG,"Relaunch Button Clicked");
               // Both this button and the result image hand navigation back to the activity's back
               // handling.
               activity.onBackPressed();
            }
        });
        premiumButton = resultBinding.premiumButton;
        premiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens SplachScreenActivity as a new activity on top of the current one.
                Intent premiumIntent = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(premiumIntent);

            }
        });

        resultImage = resultBinding.resultImage;
        resultImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        return resultBinding.getRoot();
    }

    public static ChildViewModel obtainViewModel(Fragment fragment) {
        ViewModelFactory factory = ViewModelFactory.getInstance((Application) fragment.m().getApplicationContext());
        return ViewModelProviders.of(fragment, factory).get(ChildViewModel.class);
    }
}
