/*
 * Connects a QuizViewModel's result-screen state to R.layout.fragment_result. Ten observed fields
 * feed three text views, the result image, the swipe-refresh spinner and the visibility of the
 * dismiss button and four containers. The dispatcher a(int, Object, int) turns a slot plus field
 * id 0 into one of bits 0x1 to 0x200. setViewModel adds 0x400, and invalidateAll sets 0x800, which
 * also installs the three listeners. c() drains the bits under the lock, re-reads only the
 * matching fields and updates only their views. Two callbacks, a(int, View) for clicks and a(int)
 * for refresh, forward to shareResult, launchPieDiagram or retryResultRequest on the current
 * model.
 */
package com.dalranex.baby.horoscope.quiz.databinding;

import android.a.i;
import android.a.j;
import android.a.o;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.binding.BindingAdapters;
import com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel;
import com.astromania.R;

public class FragmentResultBinding extends o implements android.a.b.a.a_2.a_3, android.a.b.a.b_2.a_2 {

    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the ids that are looked up slots 12 to 26. Slots 0 to 11 are not listed; they are
        // the views whose tags the constructor clears, and slots 1 to 11 are all written by c().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_toolbar, 12);
        sViewsWithIds.put(R.id.result_toolbar_title, 13);
        sViewsWithIds.put(R.id.premium_button, 14);
        sViewsWithIds.put(R.id.blur, 15);
        sViewsWithIds.put(R.id.getsubs, 16);
        sViewsWithIds.put(R.id.question_container, 17);
        sViewsWithIds.put(R.id.question_number_container, 18);
        sViewsWithIds.put(R.id.question_number, 19);
        sViewsWithIds.put(R.id.result_quiz_spinner, 20);
        sViewsWithIds.put(R.id.no_connection_image, 21);
        sViewsWithIds.put(R.id.no_connection_tittle, 22);
        sViewsWithIds.put(R.id.image_server_error, 23);
        sViewsWithIds.put(R.id.error_tittle, 24);
        sViewsWithIds.put(R.id.empty_image, 25);
        sViewsWithIds.put(R.id.empty_tittle, 26);
    }

    /**
     * Views bound to state are dismissButton, resultRefreshLayout, resultImage, questionText,
     * descriptionText, subtitleText, retryButton and the four containers. The other fields are
     * plain lookups.
     */
    public final RelativeLayout blurLayout;
    public final ImageButton dismissButton;
    public final ImageView emptyImage;
    public final TextView emptyTitle;
    public final TextView errorTitle;
    public final Button getSubsButton;
    public final ImageView imageServerErrorView;
    public final TextView descriptionText;
    private final RelativeLayout rootLayout;
    public final ImageView noConnectionImage;
    public final TextView noConnectionTitle;
    public final ImageButton premiumButton;
    public final TextView questionText;
    public final LinearLayout questionContainer;
    public final TextView questionNumber;
    public final LinearLayout questionNumberContainer;
    public final ImageView resultImage;
    public final SwipeRefreshLayout resultRefreshLayout;
    public final TextView subtitleText;
    public final RelativeLayout spinnerContainer;
    public final RelativeLayout premiumContainer;
    public final RelativeLayout emptyContainer;
    public final ProgressBar progressBar;
    public final RelativeLayout contentContainer;
    public final Toolbar resultToolbar;
    public final TextView resultToolbarTitle;
    public final Button retryButton;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private final View.OnClickListener onCloseClickListener;
    private final View.OnClickListener onRetryClickListener;
    /**
     * Read at the start of c() and of each callback. When it is null, texts receive null, all
     * containers and dismissButton go GONE and clicks do nothing.
     */
    private QuizViewModel viewModel;
    /**
     * Bits: 0x1 resultShareTitle, 0x2 resultSubtitle, 0x4 resultLoading, 0x8 resultImageUrl, 0x10
     * resultDescription, 0x20 resultRetryLoading, 0x40 answersFound, 0x80 resultEmpty, 0x100
     * resultNoConnection, 0x200 resultServerError, 0x400 model replaced, 0x800 full rebind plus
     * listeners. Starts at -1 and is guarded by this object's monitor.
     */
    private long dirtyFlags = -1;

    public FragmentResultBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 10);
        // 27 is the array length; indices 0 to 26 are each cast below. progressBar at 20 is only
        // looked up, and its tag is not cleared.
        final Object[] bindings = a(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.blurLayout = (RelativeLayout) bindings[15];
        this.dismissButton = (ImageButton) bindings[1];
        this.dismissButton.setTag(null);
        this.emptyImage = (ImageView) bindings[25];
        this.emptyTitle = (TextView) bindings[26];
        this.errorTitle = (TextView) bindings[24];
        this.getSubsButton = (Button) bindings[16];
        this.imageServerErrorView = (ImageView) bindings[23];
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noConnectionImage = (ImageView) bindings[21];
        this.noConnectionTitle = (TextView) bindings[22];
        this.premiumButton = (ImageButton) bindings[14];
        this.questionText = (TextView) bindings[4];
        this.questionText.setTag(null);
        this.questionContainer = (LinearLayout) bindings[17];
        this.questionNumber = (TextView) bindings[19];
        this.questionNumberContainer = (LinearLayout) bindings[18];
        this.resultImage = (ImageView) bindings[3];
        this.resultImage.setTag(null);
        this.resultRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.resultRefreshLayout.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.spinnerContainer = (RelativeLayout) bindings[11];
        this.spinnerContainer.setTag(null);
        this.premiumContainer = (RelativeLayout) bindings[10];
        this.premiumContainer.setTag(null);
        this.emptyContainer = (RelativeLayout) bindings[9];
        this.emptyContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[20];
        this.contentContainer = (RelativeLayout) bindings[8];
        this.contentContainer.setTag(null);
        this.resultToolbar = (Toolbar) bindings[12];
        this.resultToolbarTitle = (TextView) bindings[13];
        this.retryButton = (Button) bindings[7];
        this.retryButton.setTag(null);
        a(root);
        // Listener ids are 3 for onRetryClickListener, 2 for onRefreshListener and 1 for
        // onCloseClickListener. The click callback a(int, View) switches on these same numbers.
        this.onRetryClickListener = new android.a.b.a.a_2(this, 3);
        this.onRefreshListener = new android.a.b.a.b_2(this, 2);
        this.onCloseClickListener = new android.a.b.a.a_2(this, 1);
        // Replaces -1 with 2048 (0x800). Every mask in c() includes 0x800, so the first pass fills
        // every bound view and installs all three listeners.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing and drops pending field bits. Nothing is lost, since 0x800 alone
     * satisfies every mask in c().
     */
    public void invalidateAll() {
        // marks only the listener bit, forcing a full rebind
        synchronized (this) {
            dirtyFlags = 2048;
        }
        f();
    }

    /**
     * Any nonzero bit counts as pending, including the model and rebind bits.
     */
    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Stores the model before flagging 0x400. 0x400 appears in all ten field masks (0xc01 to
     * 0xe00), so every field is re-read, but it is absent from the 0x800-only listener test.
     */
    public void setViewModel(QuizViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        a_(1);
        super.f();
    }

    /**
     * Slot to bit: 0 resultShareTitle 0x1, 1 resultSubtitle 0x2, 2 resultLoading 0x4, 3
     * resultImageUrl 0x8, 4 resultDescription 0x10, 5 resultRetryLoading 0x20, 6 answersFound
     * 0x40, 7 resultEmpty 0x80, 8 resultNoConnection 0x100, 9 resultServerError 0x200. Other slots
     * return false.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestion((j<String>) object, fieldId);
            case 1 :
                return onChangeViewModelQuestionCount((j<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((i) object, fieldId);
            case 3 :
                return onChangeViewModelImage((j<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((j<String>) object, fieldId);
            case 5 :
                return onChangeViewModelRefreshing((i) object, fieldId);
            case 6 :
                return onChangeViewModelPremiumButton((i) object, fieldId);
            case 7 :
                return onChangeViewModelEmpty((i) object, fieldId);
            case 8 :
                return onChangeViewModelContent((i) object, fieldId);
            case 9 :
                return onChangeViewModelPremiumContainer((i) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler marks its bit and returns true only for fieldId 0. Other field ids leave
     * dirtyFlags unchanged and return false.
     */
    private boolean onChangeViewModelQuestion(j<String> ViewModelQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuestionCount(j<String> ViewModelQuestionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(i ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(j<String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(j<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(i ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPremiumButton(i ViewModelPremiumButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(i ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(i ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPremiumContainer(i ViewModelPremiumContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes dirtyFlags in one locked step, so bits set during the pass survive for the
     * next one.
     */
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The String defaults stay null when the model or field is null, and that null is what the
        // text and image setters receive.
        String ViewModelQuestionGet = null;
        int ViewModelPremiumContainerViewVISIBLEViewGONE = 0;
        int ViewModelEmptyViewVISIBLEViewGONE = 0;
        int ViewModelContentViewVISIBLEViewGONE = 0;
        int ViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean ViewModelRefreshing = false;
        String ViewModelDescriptionGet = null;
        int ViewModelPremiumButtonButtonVISIBLEButtonGONE = 0;
        String ViewModelImageGet = null;
        QuizViewModel ViewModel = viewModel;
        String ViewModelQuestionCountGet = null;
        // Each inner mask is one field bit plus 0x400 and 0x800. Example: an answersFound change
        // sets 0x40. 0x40 & 0xc40 is nonzero, but 0x40 & 0xc01, 0xc80 or 0xe00 is zero, so only
        // dismissButton's visibility is recomputed.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {

                    j<String> ViewModelQuestion = null;
                    if (ViewModel != null) {
                        // read ViewModel.question
                        ViewModelQuestion = ViewModel.resultShareTitle;
                    }
                    // Called with slot 0 even when null, matching the dispatcher case that sets
                    // 0x1. The remaining field blocks below follow the same read, slot and get
                    // pattern.
                    a(0, ViewModelQuestion);

                    if (ViewModelQuestion != null) {
                        // read ViewModel.question.get()
                        ViewModelQuestionGet = ViewModelQuestion.b();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    j<String> ViewModelQuestionCount = null;
                    if (ViewModel != null) {
                        // read ViewModel.questionCount
                        ViewModelQuestionCount = ViewModel.resultSubtitle;
                    }
                    a(1, ViewModelQuestionCount);

                    if (ViewModelQuestionCount != null) {
                        // read ViewModel.questionCount.get()
                        ViewModelQuestionCountGet = ViewModelQuestionCount.b();
                    }
            }
            // resultLoading true makes spinnerContainer VISIBLE, false makes it GONE.
            if ((dirtyFlags & 0xc04L) != 0) {

                    i ViewModelLoading = null;
                    if (ViewModel != null) {
                        // read ViewModel.loading
                        ViewModelLoading = ViewModel.resultLoading;
                    }
                    a(2, ViewModelLoading);

                    boolean ViewModelLoadingGet = false;
                    if (ViewModelLoading != null) {
                        // read ViewModel.loading.get()
                        ViewModelLoadingGet = ViewModelLoading.b();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(ViewModelLoadingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                    ViewModelLoadingViewVISIBLEViewGONE = ViewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            // The URL string, possibly null, is kept for BindingAdapters.bindImage. No visibility
            // is derived from it.
            if ((dirtyFlags & 0xc08L) != 0) {

                    j<String> ViewModelImage = null;
                    if (ViewModel != null) {
                        // read ViewModel.image
                        ViewModelImage = ViewModel.resultImageUrl;
                    }
                    a(3, ViewModelImage);

                    if (ViewModelImage != null) {
                        // read ViewModel.image.get()
                        ViewModelImageGet = ViewModelImage.b();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    j<String> ViewModelDescription = null;
                    if (ViewModel != null) {
                        // read ViewModel.description
                        ViewModelDescription = ViewModel.resultDescription;
                    }
                    a(4, ViewModelDescription);

                    if (ViewModelDescription != null) {
                        // read ViewModel.description.get()
                        ViewModelDescriptionGet = ViewModelDescription.b();
                    }
            }
            // resultRetryLoading's value feeds resultRefreshLayout.setRefreshing. It stays false
            // without a model or field.
            if ((dirtyFlags & 0xc20L) != 0) {

                    i ViewModelRefreshing_ = null;
                    if (ViewModel != null) {
                        // read ViewModel.resultRefreshing
                        ViewModelRefreshing_ = ViewModel.resultRetryLoading;
                    }
                    a(5, ViewModelRefreshing_);

                    if (ViewModelRefreshing_ != null) {
                        // read ViewModel.resultRefreshing.get()
                        ViewModelRefreshing = ViewModelRefreshing_.b();
                    }
            }
            // answersFound true shows dismissButton, false hides it with GONE.
            if ((dirtyFlags & 0xc40L) != 0) {

                    i ViewModelPremiumButton = null;
                    if (ViewModel != null) {
                        // read ViewModel.premiumButtonVisible
                        ViewModelPremiumButton = ViewModel.answersFound;
                    }
                    a(6, ViewModelPremiumButton);

                    boolean ViewModelPremiumButtonGet = false;
                    if (ViewModelPremiumButton != null) {
                        // read ViewModel.premiumButtonVisible.get()
                        ViewModelPremiumButtonGet = ViewModelPremiumButton.b();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(ViewModelPremiumButtonGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read ViewModel.premiumButtonVisible.get() ? View.VISIBLE : View.GONE
                    ViewModelPremiumButtonButtonVISIBLEButtonGONE = ViewModelPremiumButtonGet ? View.VISIBLE : View.GONE;
            }
            // resultEmpty decides emptyContainer's visibility, with true meaning VISIBLE.
            if ((dirtyFlags & 0xc80L) != 0) {

                    i ViewModelEmpty = null;
                    if (ViewModel != null) {
                        // read ViewModel.resultEmpty
                        ViewModelEmpty = ViewModel.resultEmpty;
                    }
                    a(7, ViewModelEmpty);

                    boolean ViewModelEmptyGet = false;
                    if (ViewModelEmpty != null) {
                        // read ViewModel.resultEmpty.get()
                        ViewModelEmptyGet = ViewModelEmpty.b();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(ViewModelEmptyGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read ViewModel.resultEmpty.get() ? View.VISIBLE : View.GONE
                    ViewModelEmptyViewVISIBLEViewGONE = ViewModelEmptyGet ? View.VISIBLE : View.GONE;
            }
            // resultNoConnection decides contentContainer's visibility, with true meaning VISIBLE.
            if ((dirtyFlags & 0xd00L) != 0) {

                    i ViewModelContent = null;
                    if (ViewModel != null) {
                        // read ViewModel.resultContent
                        ViewModelContent = ViewModel.resultNoConnection;
                    }
                    a(8, ViewModelContent);

                    boolean ViewModelContentGet = false;
                    if (ViewModelContent != null) {
                        // read ViewModel.resultContent.get()
                        ViewModelContentGet = ViewModelContent.b();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(ViewModelContentGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read ViewModel.resultContent.get() ? View.VISIBLE : View.GONE
                    ViewModelContentViewVISIBLEViewGONE = ViewModelContentGet ? View.VISIBLE : View.GONE;
            }
            // resultServerError decides premiumContainer's visibility, with true meaning VISIBLE.
            if ((dirtyFlags & 0xe00L) != 0) {

                    i ViewModelPremiumContainer = null;
                    if (ViewModel != null) {
                        // read ViewModel.premiumContainerVisible
                        ViewModelPremiumContainer = ViewModel.resultServerError;
                    }
                    a(9, ViewModelPremiumContainer);

                    boolean ViewModelPremiumContainerGet = false;
                    if (ViewModelPremiumContainer != null) {
                        // read ViewModel.premiumContainerVisible.get()
                        ViewModelPremiumContainerGet = ViewModelPremiumContainer.b();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(ViewModelPremiumContainerGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read ViewModel.premiumContainerVisible.get() ? View.VISIBLE : View.GONE
                    ViewModelPremiumContainerViewVISIBLEViewGONE = ViewModelPremiumContainerGet ? View.VISIBLE : View.GONE;
            }
        }
        // Setters follow all reads, each under its read block's mask. A view changes only when its
        // own field, the model or the rebind bit was flagged.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.dismissButton.setVisibility(ViewModelPremiumButtonButtonVISIBLEButtonGONE);
        }
        // The three listeners are installed together and only under 0x800. Model swaps need no
        // reinstall because every callback reads this.viewModel when it runs.
        if ((dirtyFlags & 0x800L) != 0) {
            this.dismissButton.setOnClickListener(this.onCloseClickListener);
            this.resultRefreshLayout.setOnRefreshListener(this.onRefreshListener);
            this.retryButton.setOnClickListener(this.onRetryClickListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Strings, possibly null, are handed to android.a.a.a_2.a with their target text view.
            android.a.a.a_2.a(this.descriptionText, ViewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            android.a.a.a_2.a(this.questionText, ViewModelQuestionGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // BindingAdapters.bindImage receives the URL only when 0x8, 0x400 or 0x800 was set.
            BindingAdapters.bindImage(this.resultImage, ViewModelImageGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.resultRefreshLayout.setRefreshing(ViewModelRefreshing);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            android.a.a.a_2.a(this.subtitleText, ViewModelQuestionCountGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.spinnerContainer.setVisibility(ViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.premiumContainer.setVisibility(ViewModelPremiumContainerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.emptyContainer.setVisibility(ViewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.contentContainer.setVisibility(ViewModelContentViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void a(int SourceId, View callbackArg_0) {
        // The clicked view is unused. Id 3 belongs to onRetryClickListener, set on retryButton,
        // and calls shareResult. Id 1 belongs to onCloseClickListener, set on dismissButton, and
        // calls launchPieDiagram. Any other id, or a null model, does nothing.
        QuizViewModel viewModel1 = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        boolean viewModelJavaLangObjectNull1 = false;

        switch(SourceId) {
            case 3: {



                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1.shareResult();
                }
                break;
            }
            case 1: {



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.launchPieDiagram();
                }
                break;
            }
        }
    }
    /**
     * Ignores SourceId. onRefreshListener, created with id 2, is the listener built with this
     * binding for refresh, and the callback calls retryResultRequest on the current model if one
     * is set.
     */
    @Override
    public final void a(int SourceId) {
        QuizViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retryResultRequest();
        }
    }
    /**
     * Falls back to the component returned by android.a.e.a().
     */
    public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e.a());
    }
    public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d bindingComponent) {
        return (FragmentResultBinding)android.a.e.a(inflater, com.astromania.R.layout.fragment_result, root, attachToRoot, bindingComponent);
    }
    public static FragmentResultBinding bind(View view, android.a.d bindingComponent) {
        // A null or different tag fails equals and throws. Only a root marked as fragment_result
        // is accepted.
        if (!("layout/fragment_result_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResultBinding(bindingComponent, view);
    }
}
