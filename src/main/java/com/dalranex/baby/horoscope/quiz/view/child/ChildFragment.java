/*
 * Collects the inputs of a child-prediction form: a conception month, each parent's birth date and
 * blood group, and a photo per parent. Once both photos are marked done, it starts
 * ChildResultFragment with those values through the parent ChildRootFragment. The spinner
 * listeners write the three index fields, and the date listener replaces the two Calendar fields.
 * The photo flow stores pendingPhotoTarget before starting the camera or gallery, so
 * onActivityResult knows which parent to mark. onCreateView must run first, because it finds every
 * view and builds the listeners and context that later clicks and setupSpinner rely on.
 */
package com.dalranex.baby.horoscope.quiz.view.child;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.utils.DialogUtils;
import com.dalranex.baby.horoscope.quiz.utils.Month;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.viewmodel.ChildViewModel;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;
import com.android.billingclient.api.g;
import com.astromania.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ChildFragment extends Fragment implements View.OnClickListener {
    public static String TAG = "ChildFragment";
    /**
     * Static, so a purchase seen by any instance marks all of them; this code only ever sets it to
     * true.
     */
    public static boolean isPremium = false;
    /**
     * A spinner position equals the index into this array, so a conceptionMonthIndex of 0 means
     * JANUARY and 11 means DECEMBER.
     */
    public static String[] MONTH_NAMES = new String[]{Month.JANUARY.name(),
            Month.FEBRUARY.name(),
            Month.MARCH.name(),
            Month.APRIL.name(),
            Month.MAY.name(),
            Month.JUNE.name(),
            Month.JULY.name(),
            Month.AUGUST.name(),
            Month.SEPTEMBER.name(),
            Month.OCTOBER.name(),
            Month.NOVEMBER.name(),
            Month.DECEMBER.name()};
    /**
     * Eight entries in O, A, B, AB order, each RH- form before its RH+ form; for example, blood
     * index 3 selects "A(II)RH+".
     */
    public static String[] BLOOD_GROUPS = new String[]{"O(I)RH-",
            "O(I)RH+",
            "A(II)RH-",
            "A(II)RH+",
            "B(III)RH-",
            "B(III)RH+",
            "AB(IV)RH-",
            "AB(IV)RH+"
    };
    TextView motherBirthDateView;
    TextView fatherBirthDateView;
    Calendar motherBirthDate;
    Calendar fatherBirthDate;
    /**
     * Set to true only by a successful camera or gallery result, and cleared after each launch, so
     * every launch needs both photos to be taken again.
     */
    boolean fatherPhotoTaken = false;
    boolean motherPhotoTaken = false;
    RelativeLayout fatherPhotoLayout;
    RelativeLayout motherPhotoLayout;
    ImageView fatherPhotoImage;
    ImageView motherPhotoImage;

    // 2 for the mother's photo, 3 for the father's
    int pendingPhotoTarget;
    DateSelectedListener dateSelectedListener;
    PhotoSourceListener photoSourceListener;

    Context context;
    Activity activity;
    BillingHelper billingHelper;

    Spinner conceptionMonthSpinner;
    Spinner motherBloodSpinner;
    Spinner fatherBloodSpinner;


    /**
     * Spinner positions; all three start at 0 and are written only by the listeners that
     * setupSpinner installs.
     */
    int conceptionMonthIndex;
    int motherBloodIndex;
    int fatherBloodIndex;

    Button launchTestButton;
    private ChildViewModel childViewModel;

    public static ChildFragment newInstance() {
        return new ChildFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.child_fragment, container, false);

        context = m();
        activity = n();

        // Sets isPremium when any purchase's a() equals either product ID; other IDs fall through
        // the switch and change nothing. The banner branches below only log.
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
                } else {
                    Log.d(TAG, "showBanner ");
                }
            }

            @Override
            public void onPurchasesCanceled() {
                Log.d(TAG, "onPurchasesCanceled ");
            }

        };

        // A new BillingHelper is built on every view creation and bound to the current activity.
        billingHelper = new BillingHelper(purchaseListener, activity);

        conceptionMonthSpinner = view.findViewById(R.id.child_month_conception_date);

        motherBirthDateView = view.findViewById(R.id.child_mother_day_birth_date);
        motherBirthDateView.setOnClickListener(this);

        fatherBirthDateView = view.findViewById(R.id.child_father_day_birth_date);
        fatherBirthDateView.setOnClickListener(this);

        motherBloodSpinner = view.findViewById(R.id.child_mother_blood_group);
        fatherBloodSpinner = view.findViewById(R.id.child_father_blood_group);

        fatherPhotoLayout = view.findViewById(R.id.photo_father);
        fatherPhotoLayout.setOnClickListener(this);

        motherPhotoLayout = view.findViewById(R.id.photo_mother);
        motherPhotoLayout.setOnClickListener(this);

        motherPhotoImage = view.findViewById(R.id.mother_photo_img);
        fatherPhotoImage = view.findViewById(R.id.father_photo_img);

        launchTestButton = view.findViewById(R.id.launch_child_test);
        launchTestButton.setOnClickListener(this);

        // Must come after both date views are found, because it writes the default text into them.
        setDefaultBirthDates();

        view.findViewById(R.id.premium_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent premiumIntent = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(premiumIntent);

            }
        });
        // Called by the date picker dialog; isFather decides which Calendar and label are
        // replaced, and the other parent's values stay as they were.
        dateSelectedListener = (date, isFather) -> {

            Log.d(TAG, "Click from binding: ");
            // dd.MMMM.yyyy gives the two-digit day, the full month name and the four-digit year,
            // joined by dots.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MMMM.yyyy");
            String birthDate = sdf.format(date.getTime());
            if (isFather) {

                fatherBirthDate = date;
                Log.d(TAG, "father birth dtae: " + birthDate);
                fatherBirthDateView.setText(birthDate);

            } else {
                motherBirthDate = date;
                Log.d(TAG, "mother birth dtae: " + birthDate);
                motherBirthDateView.setText(birthDate);
            }
        };

        // Both callbacks store the target before starting anything, because the result comes back
        // with only a request code, and onActivityResult reads pendingPhotoTarget to decide which
        // parent to mark.
        photoSourceListener = new PhotoSourceListener() {
            @Override
            public void onCameraSelected(int target) {

                pendingPhotoTarget = target;
                // The capture starts from checkCameraPermission when permission is already held,
                // and otherwise from onRequestPermissionsResult once it is granted.
                checkCameraPermission();

            }

            @Override
            public void onGallerySelected(int target) {

                pendingPhotoTarget = target;
                Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickPhoto.putExtra("parent_key", pendingPhotoTarget);
                // Request code 1 marks a gallery pick in onActivityResult, while 0 marks a camera
                // capture.
                startActivityForResult(pickPhoto, 1);

            }
        };

        return view;
    }

    @Override
    public void y() {
        super.y();

        Log.d(TAG, "onResume()");

        // Runs on every y() call, so adapters and listeners are rebuilt each time while the stored
        // indices carry the earlier choices over.
        setupSpinner(conceptionMonthSpinner, false, false, MONTH_NAMES);
        setupSpinner(motherBloodSpinner, true, false, BLOOD_GROUPS);
        setupSpinner(fatherBloodSpinner, false, true, BLOOD_GROUPS);

    }

    /**
     * isMother and isFather select which index field the listener writes; with both false the
     * spinner counts as the conception month. For example, setupSpinner(fatherBloodSpinner, false,
     * true, BLOOD_GROUPS) stores a pick at position 5 as fatherBloodIndex 5, which is "B(III)RH+".
     */
    public void setupSpinner(Spinner spinner, final boolean isMother, final boolean isFather, String[] arrayData) {

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.clear_spinner_item, arrayData);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.clear_drop_down_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (isMother) {
                    motherBloodIndex = position;
                } else if (isFather) {
                    fatherBloodIndex = position;
                } else {
                    conceptionMonthIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Keeps the choice made before the fragment paused (0 at first).
        spinner.setSelection(isMother ? motherBloodIndex : isFather ? fatherBloodIndex : conceptionMonthIndex);
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        childViewModel = obtainViewModel(this);

    }

    /**
     * Builds the view model through the factory that ViewModelFactory.getInstance returns for the
     * application context. ViewModelProviders.of scopes it to the given fragment, so each fragment
     * gets its own ChildViewModel that survives configuration changes.
     */
    public static ChildViewModel obtainViewModel(Fragment fragment) {
        ViewModelFactory factory = ViewModelFactory.getInstance((Application) fragment.m().getApplicationContext());
        return ViewModelProviders.of(fragment, factory).get(ChildViewModel.class);
    }


    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick ");
        switch (v.getId()) {
            case R.id.child_father_day_birth_date:
                Log.d(TAG, "child_father_day_birth_date ");
                // true routes the picked date to the father's field and label, and false (below)
                // routes it to the mother's.
                DialogUtils.showDatePickerDialog(context, dateSelectedListener, true);
                break;
            case R.id.child_mother_day_birth_date:
                Log.d(TAG, "child_mother_day_birth_date ");
                DialogUtils.showDatePickerDialog(context, dateSelectedListener, false);
                break;
            case R.id.launch_child_test:
                Log.d(TAG, "launch_child_test ");
                // Both flags must be true; if either is missing, the no-photo dialog is shown and
                // nothing is launched.
                if (bothPhotosSelected(motherPhotoTaken, fatherPhotoTaken)) {
                    // launch calculation
                    Log.d(TAG, "all ok mother: " + motherPhotoTaken + "  father: " + fatherPhotoTaken);
                    // The result fragment is started only when s() is a ChildRootFragment;
                    // otherwise nothing opens, but the flags below are still cleared.
                    if (s() instanceof ChildRootFragment) {
                        Log.d(TAG, "parent fragment is ChildFragmentRoot");
                        ((ChildRootFragment) s()).startFragment(ChildResultFragment.newInstance(conceptionMonthIndex, fatherBirthDate, motherBirthDate, motherBloodIndex, fatherBloodIndex),
                                "ChildResultFragment");
                    }
                    // Clearing both flags means the next launch needs two new successful photo
                    // results.
                    motherPhotoTaken = false;
                    fatherPhotoTaken = false;
                } else {
                    Log.d(TAG, "somthing null ");
                    DialogUtils.showNoPhotoDialog(context);
                }
                break;
            case R.id.photo_father:
                Log.d(TAG, "photo_father ");
                // 3 and 2 are the target codes that come back through photoSourceListener into
                // pendingPhotoTarget.
                DialogUtils.showPhotoSourceDialog(3, this, photoSourceListener);
                break;
            case R.id.photo_mother:
                Log.d(TAG, "photo_mother ");
                DialogUtils.showPhotoSourceDialog(2, this, photoSourceListener);
                break;

            default:
                break;
        }
    }

    public boolean bothPhotosSelected(boolean motherPhoto, boolean fatherPhoto) {

        return motherPhoto && fatherPhoto;
    }

    /**
     * Sets both dates to today's month and day, eighteen years back, and shows the formatted value
     * in both labels. Both fields then point at one shared Calendar until the date listener
     * replaces either reference. A year 18 before a leap year is never itself a leap year, so a 29
     * February today resolves leniently to 1 March.
     */
    public void setDefaultBirthDates() {

        Calendar currentDate = Calendar.getInstance();
        Calendar defaultBirthDate = Calendar.getInstance();

        // Only year, month and day are set, so the time-of-day fields keep the current time.
        defaultBirthDate.set(currentDate.get(Calendar.YEAR) - 18,
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DATE)
        );

        fatherBirthDate = defaultBirthDate;
        motherBirthDate = defaultBirthDate;

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MMMM.yyyy");
        String birthDate = sdf.format(fatherBirthDate.getTime());

        motherBirthDateView.setText(birthDate);
        fatherBirthDateView.setText(birthDate);

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void checkCameraPermission() {

        Log.d(TAG, "checkForCameraPermission");
        // When the camera permission is missing, it is requested with code 505 and the capture
        // starts later from onRequestPermissionsResult; otherwise the capture starts at once with
        // request code 0.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "permission Not granted");

            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    505);
        } else {
            Log.d(TAG, "permission granted");
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult requestCode: " + requestCode + " resultcode: " + resultCode);
        // A result other than RESULT_OK leaves both photo flags and pendingPhotoTarget unchanged.
        switch (requestCode) {
            case 505:
                Log.d(TAG, "REQUEST_CAMERA_PERMISSION");
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(TAG, "RESULT_OK");
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
                } else {
                    Log.d(TAG, "Permission Denied");
                }
                break;
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(TAG, "Camera");
                    // Target 2 marks the mother; any other value, including 3, marks the father.
                    if (pendingPhotoTarget == 2) {
                        motherPhotoImage.setImageDrawable(o().getDrawable(R.drawable.done));
                        motherPhotoLayout.setBackground(o().getDrawable(R.drawable.transparent_yellow_circular_bg));
                        motherPhotoTaken = true;
                    } else {
                        fatherPhotoImage.setImageDrawable(o().getDrawable(R.drawable.done));
                        fatherPhotoLayout.setBackground(o().getDrawable(R.drawable.transparent_yellow_circular_bg));
                        fatherPhotoTaken = true;
                    }
                    // Cleared once it has been consumed, so no target is carried over to a later
                    // result.
                    pendingPhotoTarget = 0;
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {

                    Log.d(TAG, "Gallery");
                    if (pendingPhotoTarget == 2) {
                        motherPhotoImage.setImageDrawable(o().getDrawable(R.drawable.done));
                        motherPhotoLayout.setBackground(o().getDrawable(R.drawable.transparent_yellow_circular_bg));
                        motherPhotoTaken = true;
                    } else {

                        fatherPhotoImage.setImageDrawable(o().getDrawable(R.drawable.done));
                        fatherPhotoLayout.setBackground(o().getDrawable(R.drawable.transparent_yellow_circular_bg));
                        fatherPhotoTaken = true;
                    }
                    pendingPhotoTarget = 0;
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 505: {
                Log.d(TAG, "REQUEST_CAMERA_PERMISSION callback" + grantResults.length);
                // An empty grantResults array counts as denied, so the capture starts only when
                // the single requested permission was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "RESULT_OK");
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
                } else {
                    Log.d(TAG, "Permission Denied");
                }
                break;
            }
        }
    }


}
