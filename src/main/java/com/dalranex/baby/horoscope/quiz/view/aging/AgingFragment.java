/*
 * Lets the user pick a photo from the camera or the gallery, builds an aging avatar from it
 * through native methods, and lets two seek bars adjust age and mask alpha. a(LayoutInflater,
 * ViewGroup, Bundle) inflates the screen, sizes the avatar view and the blur overlay, copies
 * assets, hands their folder to native code and wires every listener. Picked photos arrive in
 * a(int, int, Intent) and go to generateAvatar. It runs the slow native build on a worker thread
 * behind a progress dialog, then posts a delayed message that hides or shows the blur depending on
 * isPremium. The billing listener sets isPremium and removes the blur when a matching purchase is
 * reported.
 */
package com.dalranex.baby.horoscope.quiz.view.aging;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.a.i;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.view.SplachScreenActivity;
import com.dalranex.baby.horoscope.quiz.view.child.PhotoSourceListener;
import com.dalranex.baby.horoscope.quiz.billing.BillingHelper;
import com.dalranex.baby.horoscope.quiz.billing.PurchaseListener;
import com.dalranex.baby.horoscope.quiz.utils.AgingUtils;
import com.dalranex.baby.horoscope.quiz.utils.DialogUtils;
import com.dalranex.baby.horoscope.quiz.utils.PermissionUtils;
import com.android.billingclient.api.g;

import java.util.List;

public class AgingFragment extends i implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Static, and only ever set to true in this class, so while it stays true the age sweep in
     * animateAgeSlider cannot start again in any instance.
     */
    public static boolean animating = false;
    AvatarView avatarView;
    ImageButton galleryButton;
    ImageButton premiumAgingButton;
    Button imageSourceButton;
    Button getSubsButton;
    Context context;
    Activity activity;
    i fragment;
    BillingHelper billingManager;
    AlertDialog cancelDialog;
    PhotoSourceListener photoSourceListener;
    Button uploadButton;
    Toolbar toolbar;
    TextView toolbarTitle;
    RelativeLayout blurLayout;
    Handler handler;
    ImageButton cameraButton;
    private String resourcePath;
    private Uri photoUri;
    private SeekBar ageSeekBar;
    private SeekBar maskSeekBar;
    private boolean flag = false;
    /**
     * Hand-off slot between generateAvatar, which fills it on the UI thread, and createAvatar,
     * which takes it and clears it on the worker thread.
     */
    private Bitmap pendingBitmap = null;
    /**
     * Static and shared by generateAvatar's worker thread and a_(); either one may dismiss it and
     * set it to null.
     */
    private static ProgressDialog progressDialog;
    private final int avatarSize = 640;
    Bitmap photo = null;
    boolean isPremium = false;


    public static AgingFragment newInstance() {
        return new AgingFragment();
    }

    static {
        // Loading the library in the static initializer binds the native methods before any
        // instance can call them.
        System.loadLibrary("mpavatar");
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = m();
        activity = n();
        fragment = this;

        View view = inflater.inflate(R.layout.fragment_aging, container, false);
        resourcePath = context.getFilesDir().toString() + "/res";

        PurchaseListener purchaseListener = new PurchaseListener() {
            @Override
            public void onPurchasesUpdated(List<g> purchases) {
                Log.d("AgingFragment", "onPurchasesUpdated " + purchases);

                // An element whose a() equals either string marks the user premium; the check
                // after the loop then hides the blur at once.
                for (g purchase : purchases) {
                    switch (purchase.a()) {
                        case "com.premium.month":
                            Log.d("AgingFragment", "You are Premium! Congratulations!!!");
                            isPremium = true;
                            break;
                        case "com.astromania.premium":
                            Log.d("AgingFragment", "You are Premium! Congratulations!!!");
                            isPremium = true;
                            break;
                    }
                }
                if (isPremium) {
                    blurLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPurchasesCanceled() {
                Log.d("AgingFragment", "onPurchasesCanceled ");
                // The cancel dialog is shown only if something has set it and it is not already on
                // screen.
                if (cancelDialog != null && !cancelDialog.isShowing()) {
                    cancelDialog.show();
                }
            }
        };

        billingManager = new BillingHelper(purchaseListener, activity);

        premiumAgingButton = view.findViewById(R.id.premium_aging_button);
        imageSourceButton = view.findViewById(R.id.image_source_option);

        premiumAgingButton.setOnClickListener(this);
        imageSourceButton.setOnClickListener(this);

        resourcePath = context.getFilesDir().toString() + "/res";
        avatarView = view.findViewById(R.id.avatarview);

        cameraButton = view.findViewById(R.id.camera_option);
        galleryButton = view.findViewById(R.id.gallery_opion);
        uploadButton = view.findViewById(R.id.upload_button);
        toolbar = view.findViewById(R.id.aging_toolbar);
        toolbarTitle = view.findViewById(R.id.aging_toolbar_title);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        int halfHeight = (int) (0.5F * height);
        Log.d("AgingFragment", "width: " + width + "height: " + height + "k% " + halfHeight);


        RelativeLayout.LayoutParams lp;

        // Screens 480 px wide or narrower get a square half the screen height; wider ones get a
        // square as wide as the screen. A 480x800 display gives 400x400, and a 1080x1920 display
        // gives 1080x1080.
        if (width <= 480) {
            lp = new RelativeLayout.LayoutParams(halfHeight, halfHeight);
        } else {

            lp = new RelativeLayout.LayoutParams(width, width);
        }
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.addRule(RelativeLayout.BELOW, toolbar.getId());

        avatarView.setLayoutParams(lp);
        blurLayout = view.findViewById(R.id.blur);
        // The blur overlay reuses the same layout params, so it covers exactly the avatar square.
        blurLayout.setLayoutParams(lp);

        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        ageSeekBar = view.findViewById(R.id.seekBar1);
        // Both bars run from 0 to 100 and start at the midpoint; applySeekBar passes their values
        // to native code.
        ageSeekBar.setMax(100);
        ageSeekBar.setProgress(50);
        ageSeekBar.setOnSeekBarChangeListener(this);
        maskSeekBar = view.findViewById(R.id.seekBar2);
        maskSeekBar.setMax(100);
        maskSeekBar.setProgress(50);
        maskSeekBar.setOnSeekBarChangeListener(this);
        try {
            Log.e("AgingFragment", "copy assets start");
            // Assets must be in place before nativeSetResourcePath points native code at
            // files/res. If either step throws, a toast is shown and setup continues without the
            // resource path set.
            AgingUtils.copyAssetsIfHashChanged(activity);
            Log.e("AgingFragment", "copy assets finish");
            nativeSetResourcePath(resourcePath);
            Log.e("AgingFragment", "nativeSetResourcePath  finish");
        } catch (Exception ex) {
            Log.e("AgingFragment", "cause of aging lib ");
            Toast.makeText(context, "cause of aging lib", Toast.LENGTH_LONG).show();
            ex.getStackTrace();
        }

        // Receives the message posted by generateAvatar's worker thread: 1 hides the blur and any
        // other value shows it. It is created before the photo check below because
        // generateAvatar's thread sends to it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.d("AgingFragment", "Handler " + msg.what);
                if (msg.what == 1) {
                    Log.d("AgingFragment", "Hide banner and hide blur");

                    blurLayout.setVisibility(View.GONE);
                } else {
                    Log.d("AgingFragment", "Show banner and show blur");
                    blurLayout.setVisibility(View.VISIBLE);
                }

            }
        };

        // Rebuilds the avatar when this instance still holds a photo from an earlier pick, for
        // example when the view is inflated again.
        if (photo != null) {
            generateAvatar(photo);
        }

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.scale_animation);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());

        view.findViewById(R.id.getsubs).setOnClickListener(this);
        getSubsButton = view.findViewById(R.id.getsubs_button);
        getSubsButton.setOnClickListener(this);
        getSubsButton.startAnimation(animation);

        // Both callbacks ignore target; the choice made in the photo-source dialog leads to the
        // same camera and gallery helpers that the direct buttons use.
        photoSourceListener = new PhotoSourceListener() {

            @Override
            public void onCameraSelected(int target) {
                PermissionUtils.startCameraCapture(fragment, photoUri);
            }

            @Override
            public void onGallerySelected(int target) {

                PermissionUtils.startGalleryPick(fragment);
            }
        };


        return view;
    }

    public void onClick(View v) {

        Log.d("AgingFragment", "Click in Aging frg");
        // Dispatches by view id: camera and gallery ids go to PermissionUtils, the three
        // subscription ids open SplachScreenActivity, and image_source_option opens a dialog
        // backed by photoSourceListener.
        switch (v.getId()) {

            case R.id.camera_option: {
                Log.d("AgingFragment", "action_camera");

                PermissionUtils.startCameraCapture(this, photoUri);
                break;
            }
            case R.id.gallery_opion:
                Log.d("AgingFragment", "action_import");

                PermissionUtils.startGalleryPick(this);
                break;
            case R.id.premium_aging_button:
                Log.d("AgingFragment", "action_import");
                Intent i = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(i);
                break;
            case R.id.image_source_option:
                Log.d("AgingFragment", "action_import");
                DialogUtils.showPhotoSourceDialog(0, this, photoSourceListener);

                break;
            case R.id.upload_button:
                Log.d("AgingFragment", "upload");
                PermissionUtils.startGalleryPick(this);

                break;

            case R.id.getsubs:
                Log.d("AgingFragment", "getsubs");
                Intent getSubsIntent = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(getSubsIntent);
                break;
            case R.id.getsubs_button:
                Log.d("AgingFragment", "getsubs_button");
                Intent getSubsButtonIntent = new Intent(activity, SplachScreenActivity.class);
                activity.startActivity(getSubsButtonIntent);
                break;
            default:

                break;
        }


    }

    @Override
    public void a_() {

        super.a_();
        Log.d("AgingFragment", "onPause()");
        // Dismisses a progress dialog that is still showing and nulls the shared reference, so
        // generateAvatar's worker sees null and skips its own dismiss.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            progressDialog = null;
        }
        if (!flag) {

        }


    }

    @Override
    public void y() {
        super.y();
        // Starts the age sweep each time this runs; the static animating flag keeps a sweep from
        // starting twice.
        animateAgeSlider();
    }

    @Override
    public void c() {
        super.c();
        Log.d("AgingFragment", "onStop()");
    }


    @Override
    public void a() {

        Log.d("AgingFragment", "onDestroy()");
        // billingManager is only created in the view-building method, so the null check covers the
        // case where that method never ran.
        if (billingManager != null) {
            billingManager.destroy();
        }
        super.a();

    }

    private static native int nativeSetResourcePath(String path);

    private static native int nativeCreateAvatar(Bitmap image);

    private static native void nativeSetAge(int age);

    private static native void nativeSetMaskColor(float alpha);


    /**
     * Starts avatar reconstruction. It takes long time. Call it from worker thread.
     */
    private void createAvatar() {


        // Takes the pending bitmap and clears the slot before the long native call, so a later
        // generateAvatar can store the next bitmap without this one being reused.
        Bitmap bitmap = pendingBitmap;
        pendingBitmap = null;
        // A nonzero result is treated as no face found; the toast goes through runOnUiThread
        // because this runs on the worker thread.
        if (nativeCreateAvatar(bitmap) != 0) {
            Log.e("AgingFragment", "Can't find face");
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(activity, "Can't find face", Toast.LENGTH_LONG).show();

                }
            });
        }
    }


    /**
     * Also fires for setProgress calls made in code, so the animateAgeSlider sweep updates the
     * native age as it moves.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        applySeekBar(seekBar);
    }


    public void onStartTrackingTouch(SeekBar seekBar) {
        applySeekBar(seekBar);
    }


    public void onStopTrackingTouch(SeekBar seekBar) {
        applySeekBar(seekBar);
    }

    public void applySeekBar(SeekBar seekBar) {

        // The bar is told apart by id: the age bar passes its raw progress, and the other bar is
        // scaled to a fraction, so progress 50 becomes alpha 0.5.
        if (seekBar.getId() == ageSeekBar.getId()) {
            nativeSetAge(seekBar.getProgress());
        } else {
            nativeSetMaskColor(seekBar.getProgress() / 100.f);
        }
    }


    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        Log.d("AgingFragment", "onActivityResult requestcode: " + requestCode + " resultCode: " + resultCode + " is subscribed: ");

        flag = false;

        // Canceled results are ignored. For request code 1102 the bitmap is read from the returned
        // intent's data, for code 1 it is read from the URI AgingUtils last recorded, and any
        // other code is only logged.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 1102) {
                if (data != null && data.getData() != null) {
                    photo = AgingUtils.getBitmapFromGalleryIntent(this.activity, data);
                    generateAvatar(photo);

                }

            } else if (requestCode == 1) {
                Uri uri = AgingUtils.getLastImageUri();
                Log.d("AgingFragment", "Print URI: " + uri);
                photo = AgingUtils.getBitmapFromUri(this.activity, uri);
                generateAvatar(photo);
            } else Log.d("AgingFragment", "Another rrequest code: " + requestCode);
        }


    }

    public void generateAvatar(Bitmap bitmap) {

        Log.d("AgingFragment", "create bitmap() " + isPremium);

        // A null bitmap does nothing, so no dialog or worker is started when decoding failed.
        if (bitmap != null) {
            pendingBitmap = bitmap;
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Generating 3D face...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {

                    Log.d("AgingFragment", "create avatar");
                    createAvatar();

                    Log.d("AgingFragment", "avatar created");
                    // onPause may null the shared dialog at any time, so it is read once.
                    ProgressDialog dialog = progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Log.d("AgingFragment", "dissmissing progress");

                        dialog.dismiss();
                        progressDialog = null;

                    } else {
                        Log.d("AgingFragment", "not dissmissing progress it is null");
                    }
                    // Posts after a two-second delay, reading isPremium at that moment: true sends
                    // 1, which hides the blur, and false sends 0, which shows it.
                    handler.sendEmptyMessageDelayed((isPremium) ? 1 : 0, 2000);
                }
            }).start();

        }
    }

    public void animateAgeSlider() {
        if (!animating) {
            animating = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Steps up from the current value to 99, then down from 100 to 51, pausing 30
                    // ms per step. From the starting value 50 that is 50 steps each way, about
                    // three seconds in total.
                    for (int i = ageSeekBar.getProgress(); i < 100; i++) {
                        ageSeekBar.setProgress(i);
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    for (int i = 100; i > 50; i--) {
                        ageSeekBar.setProgress(i);
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }).start();
        }
    }


}
