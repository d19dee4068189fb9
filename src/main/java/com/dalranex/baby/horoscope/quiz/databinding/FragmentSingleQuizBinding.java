/*
 * Connects the single-quiz fragment layout to a QuizViewModel: six view-model fields drive the
 * content, error and empty panels, the progress bar, the swipe-refresh spinner and the title text.
 * Change notices arrive through a(int, Object, int), which sets one bit per field in dirtyFlags;
 * setViewModel adds 0x40 and j() resets the flags to 0x80. c() later takes a snapshot of those
 * bits and writes only the views whose masks match. Each mask joins a field's own bit with 0x40
 * and 0x80, so a new view model or a full reset refreshes every view. a(int) forwards to the view
 * model's retryLoadQuizById.
 */
package com.dalranex.baby.horoscope.quiz.databinding;

import android.a.i;
import android.a.j;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astromania.R;

public class FragmentSingleQuizBinding extends android.a.o implements android.a.b.a.b_2.a_2 {
    private static final android.a.o.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 7 to 15 of the 16-entry bindings array read in the constructor;
        // for example R.id.container at slot 9 becomes quizPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.singel_quiz_toolbar, 7);
        sViewsWithIds.put(R.id.premium_button, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.no_connection_image, 10);
        sViewsWithIds.put(R.id.no_connection_tittle, 11);
        sViewsWithIds.put(R.id.error_image, 12);
        sViewsWithIds.put(R.id.error_tittle, 13);
        sViewsWithIds.put(R.id.empty_category, 14);
        sViewsWithIds.put(R.id.empty_tittle, 15);
    }

    public final com.dalranex.baby.horoscope.quiz.view.quiz.single.SingleQuizPager quizPager;

    public final android.widget.ImageView emptyCategoryImage;
    public final android.widget.TextView emptyTitleText;
    public final android.widget.ImageView errorImage;
    public final android.widget.TextView errorTitle;

    private final android.widget.RelativeLayout rootLayout;

    public final android.widget.ImageView noConnectionImage;
    public final android.widget.TextView noConnectionTitle;
    public final android.widget.ImageButton premiumButton;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.support.v7.widget.Toolbar toolbar;

    private com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel viewModel;

    public final android.widget.TextView titleText;

    /**
     * Starts at -1, every bit set, but the constructor's call to j() replaces it with 0x80 before
     * any pass of c(). Bits 0x1 to 0x20 stand for the six view-model fields, 0x40 for a new view
     * model and 0x80 for a full reset; every write to it happens inside synchronized(this).
     */
    private long dirtyFlags = -1;
    /**
     * Built once in the constructor with this binding and id 1; c() attaches it to
     * swipeRefreshLayout only on passes that carry the 0x80 bit.
     */
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public final android.widget.RelativeLayout errorLayout;
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.ProgressBar loadingProgress;
    public final android.widget.RelativeLayout contentLayout;

    /**
     * Assigns 0x80 instead of OR-ing it, dropping any pending bits; nothing is lost by that,
     * because every view mask in c() contains 0x80, so all views are written on the next pass
     * anyway.
     */
    public void j() {
        synchronized(this) {
            dirtyFlags = 0x80L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentSingleQuizBinding(android.a.d bindingComponent, View root) {
        // The 6 equals the number of view-model field slots, 0 to 5, that a(int, Object, int)
        // dispatches on.
        super(bindingComponent, root, 6);
        // Yields the 16 views indexed by slot; slots 0 to 6 are the views whose tags are cleared
        // below, and slots 7 to 15 follow sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.quizPager = (com.dalranex.baby.horoscope.quiz.view.quiz.single.SingleQuizPager) bindings[9];
        this.emptyCategoryImage = (android.widget.ImageView) bindings[14];
        this.emptyTitleText = (android.widget.TextView) bindings[15];
        this.errorImage = (android.widget.ImageView) bindings[12];
        this.errorTitle = (android.widget.TextView) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noConnectionImage = (android.widget.ImageView) bindings[10];
        this.noConnectionTitle = (android.widget.TextView) bindings[11];
        this.premiumButton = (android.widget.ImageButton) bindings[8];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.errorLayout = (android.widget.RelativeLayout) bindings[5];
        this.errorLayout.setTag(null);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[6];
        this.loadingProgress.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[4];
        this.contentLayout.setTag(null);
        a(root);
        // listeners
        this.refreshListener = new android.a.b.a.b_2(this, 1);
        // Puts 0x80 into the flags so that the first c() pass binds every view and attaches
        // refreshListener.
        j();
    }

    /**
     * Stores the model before marking 0x40, so the next c() pass reads the new model's fields for
     * all six groups. A null model makes every panel GONE, sets refreshing to false and passes a
     * null title.
     */
    public void setViewModel(com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        a_(1);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuizState((i) object, fieldId);
            case 1 :
                return onChangeViewModelErrorState((i) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyState((i) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((i) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((j<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingState((i) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuizState(i ViewModelQuizState, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other fieldId is reported as
        // unhandled with false. The five handlers below follow the same pattern with their own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(i ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(i ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(i ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(j<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(i ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelErrorStateGetOnback = false;
        boolean viewModelQuizStateGetOnback = false;
        int viewModelQuizStateViewVISIBLEViewGONE = 0;
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        boolean viewModelRefreshingGetOnback = false;
        java.lang.String viewModelTitleGetOnback = null;
        j<java.lang.String> viewModelTitle = null;
        boolean viewModelLoadingState_get = false;
        com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel viewModel = this.viewModel;
        int viewModelErrorStateViewVISIBLEViewGONE = 0;
        i viewModelQuizServerError = null;
        i viewModelErrorState = null;
        i viewModelEmptyState = null;
        boolean viewModelNoConnectionGetOnback = false;
        i viewModelRefreshing = null;
        i viewModelLoadingState = null;

        // 0xff covers bits 0x1 to 0x80; when none of them is set, no field is read, and every view
        // test below fails too because all of its masks lie inside 0xff.
        if (((0xffL & dirtyFlags) != 0)) {

            // Slot 0: quizNoConnection drives contentLayout. Right after setViewModel the flags
            // are 0x40, and 0x40 & 0xc1 is non-zero, so this group runs even though the field's
            // own bit 0x1 is clear.
            if ((dirtyFlags & 0xc1L) != 0) {
                // With no view model the field stays null, its value is never read and the flag
                // stays false, so the view becomes GONE; every group below handles null the same
                // way.
                if (viewModel != null) {
                    // read viewModel.o
                    viewModelQuizServerError = viewModel.quizNoConnection;
                }
                a(0, viewModelQuizServerError);

                if (viewModelQuizServerError != null) {
                    // read viewModel.o.get()
                    viewModelQuizStateGetOnback = viewModelQuizServerError.b();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelQuizStateGetOnback) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.o.get() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelQuizStateViewVISIBLEViewGONE = ((viewModelQuizStateGetOnback) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 1: quizServerError sets the visibility of errorLayout.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.p
                    viewModelErrorState = viewModel.quizServerError;
                }
                a(1, viewModelErrorState);

                if (viewModelErrorState != null) {
                    // read viewModel.p.get()
                    viewModelErrorStateGetOnback = viewModelErrorState.b();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelErrorStateGetOnback) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.p.get() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelErrorStateViewVISIBLEViewGONE = ((viewModelErrorStateGetOnback) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 2: quizEmpty sets the visibility of emptyLayout.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.n
                    viewModelEmptyState = viewModel.quizEmpty;
                }
                a(2, viewModelEmptyState);

                if (viewModelEmptyState != null) {
                    // read viewModel.n.get()
                    viewModelNoConnectionGetOnback = viewModelEmptyState.b();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelNoConnectionGetOnback) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.n.get() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelEmptyStateViewVISIBLEViewGONE = ((viewModelNoConnectionGetOnback) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 3: quizRetryLoading feeds swipeRefreshLayout.setRefreshing directly; no
            // visibility value is derived from it.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.r
                    viewModelRefreshing = viewModel.quizRetryLoading;
                }
                a(3, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read viewModel.r.get()
                    viewModelRefreshingGetOnback = viewModelRefreshing.b();
                }
            }
            // Slot 4: quizTitle supplies the String for titleText; a null model or a null field
            // leaves the String null.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.s
                    viewModelTitle = viewModel.quizTitle;
                }
                a(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.s.get()
                    viewModelTitleGetOnback = viewModelTitle.b();
                }
            }
            // Slot 5: quizLoading sets the visibility of loadingProgress.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.q
                    viewModelLoadingState = viewModel.quizLoading;
                }
                a(5, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.q.get()
                    viewModelLoadingState_get = viewModelLoadingState.b();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelLoadingState_get) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.q.get() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelLoadingStateViewVISIBLEViewGONE = ((viewModelLoadingState_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View writes use the same masks as the reads above, so each view is written only on a
        // pass that computed its value; a view whose group did not run keeps its current state.
        if ((0xc8L & dirtyFlags) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelRefreshingGetOnback);
        }
        // Only a full reset through j() attaches the listener; a new view model alone sets 0x40,
        // and 0x40 & 0x80 is zero, so it does not re-attach it.
        if ((0x80L & dirtyFlags) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((0xd0L & dirtyFlags) != 0) {

            android.a.a.a_2.a(this.titleText, viewModelTitleGetOnback);
        }
        if ((0xc2L & dirtyFlags) != 0) {

            this.errorLayout.setVisibility(viewModelErrorStateViewVISIBLEViewGONE);
        }
        if ((0xc4L & dirtyFlags) != 0) {

            this.emptyLayout.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
        if ((0xe0L & dirtyFlags) != 0) {

            this.loadingProgress.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
        }
        if ((0xc1L & dirtyFlags) != 0) {

            this.contentLayout.setVisibility(viewModelQuizStateViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void a(int callbackArg_0) {
        // viewModel.d()
        com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads the view model once into a local; when none is set the call does nothing,
        // otherwise retryLoadQuizById runs. callbackArg_0 is never read, so every id leads to the
        // same call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retryLoadQuizById();
        }
    }

    /**
     * Overload that supplies android.a.e.a() as the binding component.
     */
    public static FragmentSingleQuizBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e.a());
    }
    public static FragmentSingleQuizBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d bindingComponent) {
        // Inflates R.layout.fragment_single_quiz; the cast throws ClassCastException if the object
        // returned is not a FragmentSingleQuizBinding.
        return (FragmentSingleQuizBinding)android.a.e.a(inflater, R.layout.fragment_single_quiz, root, attachToRoot, bindingComponent);
    }
    public static FragmentSingleQuizBinding bind(View view, android.a.d bindingComponent) {
        // The view must carry exactly the tag layout/fragment_single_quiz_0; any other tag, null
        // included, throws a RuntimeException that names the tag found.
        if (!"layout/fragment_single_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSingleQuizBinding(bindingComponent, view);
    }
}
