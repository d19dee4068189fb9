/*
 * Connects a QuizViewModel's list-screen state to the views of R.layout.fragment_list. Six
 * observed view-model fields drive the grid's items, the swipe-refresh spinner and the visibility
 * of the error, content, empty and progress containers. The dispatcher a(int, Object, int) turns a
 * slot number plus field id 0 into one bit of dirtyFlags. setViewModel sets a higher bit, and
 * invalidateAll sets the highest. c() takes and clears those bits under the object lock, re-reads
 * only the fields whose masks match, then updates only the matching views. A pull-to-refresh
 * callback lands in a(int), which calls retryLoadQuizzesByCategories on whatever model is current.
 */
package com.dalranex.baby.horoscope.quiz.databinding;

import android.a.i;
import android.a.k;
import android.a.o;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.binding.BindingAdapters;
import com.dalranex.baby.horoscope.quiz.utils.MultiSwipeRefreshLayout;
import com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel;
import com.astromania.R;

public class FragmentListBinding extends o implements android.a.b.a.b_2.a_2 {

    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the ids that are looked up slots 7 to 16 of the bindings array. Slots 0 to 6 are
        // not listed here; they are the views whose tags the constructor clears, and slots 1 to 6
        // are the ones c() updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_toolbar, 7);
        sViewsWithIds.put(R.id.list_toolbar_title, 8);
        sViewsWithIds.put(R.id.premium_list_button, 9);
        sViewsWithIds.put(R.id.no_connection_image, 10);
        sViewsWithIds.put(R.id.no_connection_tittle, 11);
        sViewsWithIds.put(R.id.error_image, 12);
        sViewsWithIds.put(R.id.error_tittle, 13);
        sViewsWithIds.put(R.id.empty_category, 14);
        sViewsWithIds.put(R.id.empty_tittle, 15);
        sViewsWithIds.put(R.id.load_error, 16);
    }

    /**
     * Each view field holds one fixed slot of the bindings array. Only the six containers, grid,
     * progress bar and refresh layout that c() touches depend on view-model state.
     */
    public final RelativeLayout errorContainer;
    public final RelativeLayout contentContainer;
    public final ImageView emptyCategoryImage;
    public final TextView emptyTitle;
    public final ImageView errorImage;
    public final TextView errorTitle;
    public final GridView gridView;
    public final ProgressBar progressBar;
    public final Toolbar listToolbar;
    public final TextView listToolbarTitle;
    public final ImageView loadErrorImage;
    private final RelativeLayout rootLayout;
    public final RelativeLayout emptyContainer;
    public final ImageView noConnectionImage;
    public final TextView noConnectionTitle;
    public final ImageButton premiumButton;
    public final MultiSwipeRefreshLayout refreshLayout;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Read once at the start of c() and of a(int). Null is allowed: every group then reads null
     * fields, so containers go GONE, refreshing is false and bindItems receives null.
     */
    private QuizViewModel viewModel;
    /**
     * Bits: 0x1 moreEmpty, 0x2 moreNoConnection, 0x4 moreQuizzes, 0x8 moreRetryLoading, 0x10
     * moreServerError, 0x20 moreLoading, 0x40 model replaced, 0x80 full rebind plus listener.
     * Starts at -1 (all bits set) until the constructor's invalidateAll, and is read and written
     * only while holding this object's monitor.
     */
    private long dirtyFlags = -1;

    public FragmentListBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 6);
        // 17 is the array length; indices 0 to 16 are each cast and stored below, so the casts
        // must agree with the view types in the layout.
        final Object[] bindings = a(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Tags are cleared only on slots 0 to 6. These are exactly the views absent from
        // sViewsWithIds.
        this.errorContainer = (RelativeLayout) bindings[6];
        this.errorContainer.setTag(null);
        this.contentContainer = (RelativeLayout) bindings[5];
        this.contentContainer.setTag(null);
        this.emptyCategoryImage = (ImageView) bindings[14];
        this.emptyTitle = (TextView) bindings[15];
        this.errorImage = (ImageView) bindings[12];
        this.errorTitle = (TextView) bindings[13];
        this.gridView = (GridView) bindings[3];
        this.gridView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.listToolbar = (Toolbar) bindings[7];
        this.listToolbarTitle = (TextView) bindings[8];
        this.loadErrorImage = (ImageView) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer = (RelativeLayout) bindings[4];
        this.emptyContainer.setTag(null);
        this.noConnectionImage = (ImageView) bindings[10];
        this.noConnectionTitle = (TextView) bindings[11];
        this.premiumButton = (ImageButton) bindings[9];
        this.refreshLayout = (MultiSwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        a(root);
        // Built after all view fields are assigned and given this binding with id 1. c() installs
        // it on refreshLayout only while bit 0x80 is set.
        this.onRefreshListener = new android.a.b.a.b_2(this, 1);
        // Replaces the initial -1 with 128. Every mask tested in c() contains 0x80, so the first
        // pass reads all six fields and sets every bound view.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so pending field bits are dropped. Nothing is lost, because 0x80
     * alone satisfies every group mask in c() and all fields are re-read.
     */
    public void invalidateAll() {
        // marks only the listener bit, forcing a full rebind
        synchronized (this) {
            dirtyFlags = 128;
        }
        f();
    }

    /**
     * Any nonzero bit counts as pending work, including 0x40 and 0x80 that mark no single field.
     */
    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The model is stored before the bit is flagged, so a pass triggered right after sees the new
     * one. 0x40 appears in all six field masks (0xc1 through 0xe0), so every field is re-read from
     * the new model, but not in 0x80, so the refresh listener is not reinstalled.
     */
    public void setViewModel(QuizViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        a_(1);
        super.f();
    }

    /**
     * Slot numbers match those c() passes with each field: 0 moreEmpty→0x1, 1
     * moreNoConnection→0x2, 2 moreQuizzes→0x4, 3 moreRetryLoading→0x8, 4 moreServerError→0x10, 5
     * moreLoading→0x20. Any other slot returns false and marks nothing.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((i) object, fieldId);
            case 1 :
                return onChangeViewModelContent((i) object, fieldId);
            case 2 :
                return onChangeViewModelItems((k<Object>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((i) object, fieldId);
            case 4 :
                return onChangeViewModelError((i) object, fieldId);
            case 5 :
                return onChangeViewModelProgress((i) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0: it ORs its own bit and returns true. Any other field
     * id leaves dirtyFlags unchanged and returns false.
     */
    private boolean onChangeViewModelEmpty(i ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(i ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(k<Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(i ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(i ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(i ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Swaps the flags to a local copy and zeroes the field inside one lock. A change that arrives
     * mid-pass therefore sets fresh bits for the next pass instead of being overwritten by this
     * one.
     */
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The zero defaults never reach a view: each is reassigned inside the same mask test that
        // later guards its setter.
        int ViewModelProgressViewVISIBLEViewGONE = 0;
        int ViewModelErrorViewVISIBLEViewGONE = 0;
        int ViewModelContentViewVISIBLEViewGONE = 0;
        int ViewModelEmptyViewVISIBLEViewGONE = 0;
        k<Object> ViewModelItems = null;
        boolean ViewModelRefreshing = false;
        QuizViewModel ViewModel = viewModel;
        // Each inner mask is one field bit plus 0x40 and 0x80. Example: a moreServerError change
        // sets 0x10. 0x10 & 0xd0 is nonzero while 0x10 & 0xc1, 0xc2, 0xc4, 0xc8 and 0xe0 are zero,
        // so only the error group runs and only errorContainer is updated.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                    i ViewModelEmpty = null;
                    if (ViewModel != null) {
                        // read ViewModel.listEmpty
                        ViewModelEmpty = ViewModel.moreEmpty;
                    }
                    // Called with slot 0 even when the field or model is null. The slot matches
                    // the dispatcher case that sets 0x1.
                    a(0, ViewModelEmpty);

                    boolean ViewModelEmptyGet = false;
                    if (ViewModelEmpty != null) {
                        // read ViewModel.listEmpty.get()
                        ViewModelEmptyGet = ViewModelEmpty.b();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(ViewModelEmptyGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read ViewModel.listEmpty.get() ? View.VISIBLE : View.GONE
                    ViewModelEmptyViewVISIBLEViewGONE = ViewModelEmptyGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    i ViewModelContent = null;
                    if (ViewModel != null) {
                        // read ViewModel.listContent
                        ViewModelContent = ViewModel.moreNoConnection;
                    }
                    a(1, ViewModelContent);

                    boolean ViewModelContentGet = false;
                    if (ViewModelContent != null) {
                        // read ViewModel.listContent.get()
                        ViewModelContentGet = ViewModelContent.b();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(ViewModelContentGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read ViewModel.listContent.get() ? View.VISIBLE : View.GONE
                    ViewModelContentViewVISIBLEViewGONE = ViewModelContentGet ? View.VISIBLE : View.GONE;
            }
            // Items have no visibility step. The list reference itself, possibly null, is kept for
            // BindingAdapters.bindItems.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.items
                        ViewModelItems = ViewModel.moreQuizzes;
                    }
                    a(2, ViewModelItems);
            }
            // ViewModelRefreshing stays false when the model or field is null. It is applied only
            // under the same 0xc8 mask.
            if ((dirtyFlags & 0xc8L) != 0) {

                    i ViewModelRefreshingField = null;
                    if (ViewModel != null) {
                        // read ViewModel.listRefreshing
                        ViewModelRefreshingField = ViewModel.moreRetryLoading;
                    }
                    a(3, ViewModelRefreshingField);

                    if (ViewModelRefreshingField != null) {
                        // read ViewModel.listRefreshing.get()
                        ViewModelRefreshing = ViewModelRefreshingField.b();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    i ViewModelError = null;
                    if (ViewModel != null) {
                        // read ViewModel.listError
                        ViewModelError = ViewModel.moreServerError;
                    }
                    a(4, ViewModelError);

                    boolean ViewModelErrorGet = false;
                    if (ViewModelError != null) {
                        // read ViewModel.listError.get()
                        ViewModelErrorGet = ViewModelError.b();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(ViewModelErrorGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewModel.listError.get() ? View.VISIBLE : View.GONE
                    ViewModelErrorViewVISIBLEViewGONE = ViewModelErrorGet ? View.VISIBLE : View.GONE;
            }
            // moreLoading true shows progressBar, false hides it with GONE. With no model the bar
            // ends up GONE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    i ViewModelProgress = null;
                    if (ViewModel != null) {
                        // read ViewModel.listProgress
                        ViewModelProgress = ViewModel.moreLoading;
                    }
                    a(5, ViewModelProgress);

                    boolean ViewModelProgressGet = false;
                    if (ViewModelProgress != null) {
                        // read ViewModel.listProgress.get()
                        ViewModelProgressGet = ViewModelProgress.b();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(ViewModelProgressGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read ViewModel.listProgress.get() ? View.VISIBLE : View.GONE
                    ViewModelProgressViewVISIBLEViewGONE = ViewModelProgressGet ? View.VISIBLE : View.GONE;
            }
        }
        // Setters run after all reads, each under the same mask as its read block. A view is
        // therefore touched only when its own field, the model or the full-rebind bit changed.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.errorContainer.setVisibility(ViewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.contentContainer.setVisibility(ViewModelContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.bindItems(this.gridView, ViewModelItems);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.progressBar.setVisibility(ViewModelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.emptyContainer.setVisibility(ViewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.refreshLayout.setRefreshing(ViewModelRefreshing);
        }
        // Only 0x80 reinstalls the refresh listener. This is enough, because a(int) reads
        // this.viewModel at call time instead of capturing a model.
        if ((dirtyFlags & 0x80L) != 0) {
            this.refreshLayout.setOnRefreshListener(this.onRefreshListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void a(int SourceId) {
        // Ignores SourceId. It reads the model when called, so a later setViewModel takes effect,
        // and with no model the refresh gesture does nothing.
        QuizViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retryLoadQuizzesByCategories();
        }
    }
    /**
     * Falls back to the component returned by android.a.e.a().
     */
    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e.a());
    }
    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d bindingComponent) {
        return (FragmentListBinding)android.a.e.a(inflater, com.astromania.R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentListBinding bind(View view, android.a.d bindingComponent) {
        // A null tag or any other tag fails equals and throws. bind() therefore accepts only a
        // root marked as this layout's.
        if (!("layout/fragment_list_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListBinding(bindingComponent, view);
    }
}
