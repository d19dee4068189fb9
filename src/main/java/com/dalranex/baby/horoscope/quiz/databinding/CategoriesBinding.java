/*
 * Wires the categories screen's views to a QuizViewModel. The constructor casts the cached views
 * and marks a full rebind. After that, setViewModel and field-change callbacks set bits in
 * dirtyFlags, and c() takes and clears those bits under the lock before updating only the views
 * whose bit is set. The swipe gesture ends in a(int), which calls retryLoadCategories on whatever
 * view model is current. inflate and bind are the entry points, and bind rejects views that do not
 * carry the categories layout's tag.
 */
package com.dalranex.baby.horoscope.quiz.databinding;

import android.a.d;
import android.a.i;
import android.a.k;
import android.a.o;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.binding.BindingAdapters;
import com.dalranex.baby.horoscope.quiz.utils.MultiSwipeRefreshLayout;
import com.dalranex.baby.horoscope.quiz.viewmodel.QuizViewModel;
import com.astromania.R;

/**
 * Binds fragment_categories to a QuizViewModel. Bits 0-6 mark the observed fields (slot n = bit n),
 * 0x80 the view model and 0x100 a full rebind.
 */
public class CategoriesBinding extends o implements android.a.b.a.b_2.a_2 {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_button, 7);
    }

    public final MultiSwipeRefreshLayout swipeRefresh;
    public final GridView gridView;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final TextView noConnectionText;
    public final TextView errorText;
    public final ImageButton premiumButton;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private QuizViewModel viewModel;
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x100.
     */
    private long dirtyFlags = -1;

    public CategoriesBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 7);
        // An array of eight entries, of which indices 1 to 7 are cast below; index 7, the premium
        // button, is the one mapped by its id in sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 8, null, sViewsWithIds);
        this.swipeRefresh = (MultiSwipeRefreshLayout) bindings[1];
        this.gridView = (GridView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.emptyText = (TextView) bindings[4];
        this.noConnectionText = (TextView) bindings[5];
        this.errorText = (TextView) bindings[6];
        this.premiumButton = (ImageButton) bindings[7];
        a(root);
        this.onRefreshListener = new android.a.b.a.b_2(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x100, which every mask in c() includes, so the next
            // pass rewrites every view and reattaches the refresh listener.
            dirtyFlags = 0x100L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(QuizViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 appears in every view mask in c(), so a new view model refreshes all views but
            // does not reattach the refresh listener.
            dirtyFlags |= 0x80L;
        }
        a_(1);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Only changes reported with fieldId 0 count; the slot number becomes the bit, so slot 3
        // (empty text) sets 0x8 and slot 6 (retry loading) sets 0x40.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void c() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a change flagged while views
            // are being updated stays set for the next pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuizViewModel viewModel = this.viewModel;
        // With no view model every field is null and read() yields false: the grid is shown, the
        // four status views are hidden and refreshing stops.
        boolean noViewModel = viewModel == null;
        // 0x181 is bit 0 (category names) plus 0x80 (view model) and 0x100 (full rebind); each
        // later mask swaps bit 0 for its own slot bit, e.g. 0x1a0 = 0x180 + bit 5 for the error
        // text.
        if ((dirtyFlags & 0x181L) != 0) {
            k<String> categoryNames = noViewModel ? null : viewModel.categoryNames;
            a(0, categoryNames);
            BindingAdapters.bindItems(this.gridView, categoryNames);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Inverted compared with visibility(): a true categoriesHidden hides the grid.
            this.gridView.setVisibility(read(1, noViewModel ? null : viewModel.categoriesHidden) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.progressBar.setVisibility(visibility(2, noViewModel ? null : viewModel.categoriesLoading));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.emptyText.setVisibility(visibility(3, noViewModel ? null : viewModel.categoriesEmpty));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.noConnectionText.setVisibility(visibility(4, noViewModel ? null : viewModel.categoriesNoConnection));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.errorText.setVisibility(visibility(5, noViewModel ? null : viewModel.categoriesServerError));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.swipeRefresh.setRefreshing(read(6, noViewModel ? null : viewModel.categoriesRetryLoading));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind, so the listener is attached after construction or
            // invalidateAll, not on every field change.
            this.swipeRefresh.setOnRefreshListener(this.onRefreshListener);
        }
    }

    /**
     * Every read first goes through a(slot, field) with the same slot number that a(int, Object,
     * int) later turns into a dirty bit; a null field counts as false.
     */
    private boolean read(int slot, i field) {
        a(slot, field);
        return field != null && field.b();
    }

    private int visibility(int slot, i field) {
        return read(slot, field) ? View.VISIBLE : View.GONE;
    }

    // Listener Stub Implementations
    @Override
    public final void a(int sourceId) {
        // sourceId is not checked, and the view model is read at call time, so a gesture before
        // setViewModel does nothing.
        QuizViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retryLoadCategories();
        }
    }

    public static CategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CategoriesBinding) android.a.e.a(inflater, R.layout.fragment_categories, root, attachToRoot, android.a.e.a());
    }

    public static CategoriesBinding bind(View view, d bindingComponent) {
        // A view with any other tag fails here at once instead of having its children cast to the
        // wrong view types.
        if (!"layout/fragment_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoriesBinding(bindingComponent, view);
    }
}
