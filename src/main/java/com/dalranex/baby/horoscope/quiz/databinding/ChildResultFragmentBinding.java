/*
 * Binds a child result screen's views to a ChildViewModel. The constructor casts seventeen views
 * out of an object array and keeps them as fields, and c() pushes the eight text and drawable
 * values held by the view model into nine of those views. Each change handler for a view-model
 * value sets one bit of mDirtyFlags, setViewModel sets the view-model bit and markAllDirty sets
 * the invalidate-all bit. c() takes and clears those bits under the instance lock, then rereads
 * and writes only the values whose mask matches. The static inflate and bind methods build an
 * instance, and bind first checks the root view's tag.
 */
package com.dalranex.baby.horoscope.quiz.databinding;

import android.a.d;
import android.a.j;
import android.a.o;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.binding.BindingAdapters;
import com.dalranex.baby.horoscope.quiz.viewmodel.ChildViewModel;
import com.astromania.R;

public class ChildResultFragmentBinding extends o {

    private static final o.b_2 sIncludes = null;
    /**
     * Pairs each layout id with the index, 9 to 16, at which the constructor reads that view from
     * os. Slots 0 to 8 are not listed here: they hold the root and the views that c() writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout containerResult;
    public final RelativeLayout contentResult;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView ageText;
    public final TextView signText;
    public final TextView summaryText;
    public final Button relaunchButton;
    public final Toolbar childToolbar;
    public final TextView childToolbarTitle;
    public final ImageView pataImage;
    public final ImageButton premiumButton;
    public final ImageView backgroundImage;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    public final ImageView resultImage;
    /**
     * Read once at the start of each pass in c(). While it is null, every value that pass rereads
     * stays null, so each matching text view is set to null and the background drawable to null.
     */
    private ChildViewModel childViewModel;
    // Bits 0-7: observed fields, 0x100: view model, 0x200: invalidate all
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_toolbar, 9);
        sViewsWithIds.put(R.id.child_toolbar_title, 10);
        // R.id.back gets slot 11, and the constructor casts that slot to ImageView and stores it
        // as resultImage.
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.premium_button, 12);
        sViewsWithIds.put(R.id.child_content_result, 13);
        sViewsWithIds.put(R.id.pata, 14);
        sViewsWithIds.put(R.id.child_container_result, 15);
        sViewsWithIds.put(R.id.child_test_relaunch, 16);
    }

    public ChildResultFragmentBinding(d bindingComponent, View view) {
        // The 8 here equals the number of local field ids, 0 to 7, that a(int, Object, int)
        // dispatches on.
        super(bindingComponent, view, 8);
        // -1 sets every bit, so d() reports pending work from here until markAllDirty narrows the
        // flags to 512.
        this.mDirtyFlags = -1;
        // 17 is one more than the highest slot read below, 16. Slots 0 to 8 are the views whose
        // tags are cleared, and 9 to 16 are the ones listed in sViewsWithIds.
        Object[] os = a(bindingComponent, view, 17, sIncludes, sViewsWithIds);
        resultImage = (ImageView) os[11];
        containerResult = (RelativeLayout) os[15];
        contentResult = (RelativeLayout) os[13];
        dateText = (TextView) os[3];
        // Only slots 0 to 8, the root plus the views c() writes to, have their tag set to null;
        // the views taken from sViewsWithIds slots keep theirs.
        dateText.setTag((Object) null);
        nameText = (TextView) os[4];
        nameText.setTag((Object) null);
        descriptionText = (TextView) os[7];
        descriptionText.setTag((Object) null);
        ageText = (TextView) os[5];
        ageText.setTag((Object) null);
        signText = (TextView) os[6];
        signText.setTag((Object) null);
        summaryText = (TextView) os[8];
        summaryText.setTag((Object) null);
        relaunchButton = (Button) os[16];
        childToolbar = (Toolbar) os[9];
        childToolbarTitle = (TextView) os[10];
        rootLayout = (RelativeLayout) os[0];
        rootLayout.setTag((Object) null);
        pataImage = (ImageView) os[14];
        premiumButton = (ImageButton) os[12];
        backgroundImage = (ImageView) os[1];
        backgroundImage.setTag((Object) null);
        titleText = (TextView) os[2];
        titleText.setTag((Object) null);
        a(view);
        // Runs last, so the first pass in c() sees the invalidate-all bit and fills every bound
        // view.
        markAllDirty();
    }

    /**
     * Replaces the flags with 512 rather than ORing it in, so any field bits already set are
     * dropped. This loses nothing, because 512 is part of every per-view mask in c() and the next
     * pass rewrites all nine bound views anyway.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores the model and then ORs in 256. Every view mask in c() includes 256, so the next pass
     * rereads all eight values from the new model even if no field change was reported.
     */
    public void setViewModel(ChildViewModel childViewModel) {
        this.childViewModel = childViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        a_(1);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBackground((j) object, fieldId);
            case 1:
                return onChangeViewModelName((j) object, fieldId);
            case 2:
                return onChangeViewModelTitle((j) object, fieldId);
            case 3:
                return onChangeViewModelSummary((j) object, fieldId);
            case 4:
                return onChangeViewModelDate((j) object, fieldId);
            case 5:
                return onChangeViewModelDescription((j) object, fieldId);
            case 6:
                return onChangeViewModelSign((j) object, fieldId);
            case 7:
                return onChangeViewModelAge((j) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets its bit only when fieldId is 0; for any other fieldId it returns false and
     * leaves the flags unchanged. The bits are background 1, name 2, title 4, summary 8, date 16,
     * description 32, sign 64 and age 128.
     */
    private boolean onChangeViewModelBackground(j<Drawable> viewModelBackground, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelName(j<String> viewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(j<String> viewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSummary(j<String> viewModelSummary, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelDate(j<String> viewModelDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelDescription(j<String> viewModelDescription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelSign(j<String> viewModelSign, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * 128 is the highest field bit; 256 and 512 are kept for the view-model and invalidate-all
     * bits.
     */
    private boolean onChangeViewModelAge(j<String> viewModelAge, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void c() {
        long dirtyFlags;
        String viewModelNameGet;
        String viewModelTitleGet;
        String viewModelDateGet;
        String viewModelAgeGet;
        String viewModelSignGet;
        String viewModelSummaryGet;
        String viewModelDescriptionGet;
        Drawable viewModelBackgroundGet;
        // The flags are copied and zeroed under the same lock the handlers use. A change flagged
        // while this pass runs therefore sets its bit again in the field and is handled by the
        // next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        j<Drawable> viewModelBackground = null;
        j<String> viewModelName = null;
        j<String> viewModelTitle = null;
        ChildViewModel childViewModel = this.childViewModel;
        j<String> viewModelSummary = null;
        Drawable viewModelBackgroundGet2 = null;
        String viewModelDateGet2 = null;
        String viewModelDescriptionGet2 = null;
        j<String> viewModelDate = null;
        j<String> viewModelDescription = null;
        String viewModelNameGet2 = null;
        j<String> viewModelSign = null;
        String viewModelAgeGet2 = null;
        j<String> viewModelAge = null;
        String viewModelSignGet2 = null;
        String viewModelSummaryGet2 = null;
        String viewModelTitleGet2 = null;
        // 1023 covers bits 0 to 9, every bit this class sets. With none set, all values stay null
        // and every guarded setter below is skipped.
        if ((dirtyFlags & 1023) != 0) {
            // Each mask is one field bit plus 256 and 512, so a value is reread when it changed,
            // when the model was replaced or when everything was invalidated. Example: a name
            // change alone leaves the flags at 2, so 2 & 769 is 0 and 2 & 770 is 2, and only the
            // name is reread and only nameText is written.
            if ((dirtyFlags & 769) != 0) {
                if (childViewModel != null) {
                    viewModelBackground = childViewModel.background;
                }
                // The holder is passed with id 0 even when it is null; id 0 is the one a(int,
                // Object, int) sends to the background handler.
                a(0, viewModelBackground);
                if (viewModelBackground != null) {
                    viewModelBackgroundGet2 = viewModelBackground.b();
                }
            }
            if ((dirtyFlags & 770) != 0) {
                if (childViewModel != null) {
                    viewModelName = childViewModel.name;
                }
                // The ids 1 to 7 used for the following values follow the same order as the cases
                // in a(int, Object, int).
                a(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet2 = viewModelName.b();
                }
            }
            if ((dirtyFlags & 772) != 0) {
                if (childViewModel != null) {
                    viewModelTitle = childViewModel.title;
                }
                a(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet2 = viewModelTitle.b();
                }
            }
            if ((dirtyFlags & 776) != 0) {
                if (childViewModel != null) {
                    viewModelSummary = childViewModel.summary;
                }
                a(3, viewModelSummary);
                if (viewModelSummary != null) {
                    viewModelSummaryGet2 = viewModelSummary.b();
                }
            }
            if ((dirtyFlags & 784) != 0) {
                if (childViewModel != null) {
                    viewModelDate = childViewModel.date;
                }
                a(4, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet2 = viewModelDate.b();
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (childViewModel != null) {
                    viewModelDescription = childViewModel.description;
                }
                a(5, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet2 = viewModelDescription.b();
                }
            }
            if ((dirtyFlags & 832) != 0) {
                if (childViewModel != null) {
                    viewModelSign = childViewModel.sign;
                }
                a(6, viewModelSign);
                if (viewModelSign != null) {
                    viewModelSignGet2 = viewModelSign.b();
                }
            }
            if ((dirtyFlags & 896) != 0) {
                if (childViewModel != null) {
                    viewModelAge = childViewModel.age;
                }
                a(7, viewModelAge);
                if (viewModelAge != null) {
                    viewModelAgeGet2 = viewModelAge.b();
                }
            }
            viewModelTitleGet = viewModelTitleGet2;
            viewModelSummaryGet = viewModelSummaryGet2;
            viewModelNameGet = viewModelNameGet2;
            viewModelDateGet = viewModelDateGet2;
            viewModelDescriptionGet = viewModelDescriptionGet2;
            viewModelAgeGet = viewModelAgeGet2;
            viewModelSignGet = viewModelSignGet2;
            viewModelBackgroundGet = viewModelBackgroundGet2;
        } else {
            viewModelDescriptionGet = null;
            viewModelAgeGet = null;
            viewModelSignGet = null;
            viewModelSummaryGet = null;
            viewModelTitleGet = null;
            viewModelNameGet = null;
            viewModelDateGet = null;
            viewModelBackgroundGet = null;
        }
        // Each setter uses the same mask as the read that produced its value, so a view is written
        // only in a pass that reread that value. A null holder or model reaches the setter as
        // null.
        if ((784 & dirtyFlags) != 0) {
            android.a.a.a_2.a(this.dateText, viewModelDateGet);
        }
        if ((770 & dirtyFlags) != 0) {
            android.a.a.a_2.a(this.nameText, viewModelNameGet);
        }
        if ((800 & dirtyFlags) != 0) {
            android.a.a.a_2.a(this.descriptionText, viewModelDescriptionGet);
        }
        if ((896 & dirtyFlags) != 0) {
            android.a.a.a_2.a(this.ageText, viewModelAgeGet);
        }
        if ((832 & dirtyFlags) != 0) {
            android.a.a.a_2.a(this.signText, viewModelSignGet);
        }
        if ((776 & dirtyFlags) != 0) {
            android.a.a.a_2.a(this.summaryText, viewModelSummaryGet);
        }
        if ((769 & dirtyFlags) != 0) {
            // The drawable goes through BindingAdapters.setImageDrawable, while the seven string
            // values all use the same text setter.
            BindingAdapters.setImageDrawable(this.backgroundImage, viewModelBackgroundGet);
        }
        if ((772 & dirtyFlags) != 0) {
            android.a.a.a_2.a(this.titleText, viewModelTitleGet);
        }
    }

    /**
     * Passes the result of android.a.e.a() as the binding component to the four-argument overload.
     */
    public static ChildResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e.a());
    }

    public static ChildResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d bindingComponent) {
        // Inflates R.layout.fragment_child_result with root and attachToRoot passed through
        // unchanged, and casts the returned object to this class.
        return (ChildResultFragmentBinding) android.a.e.a(inflater, R.layout.fragment_child_result, root, attachToRoot, bindingComponent);
    }

    public static ChildResultFragmentBinding bind(View view, d bindingComponent) {
        // Only a view tagged "layout/fragment_child_result_0" is bound; any other tag throws a
        // RuntimeException that names the tag. Because equals is called on the literal, a null tag
        // also reaches the exception rather than a NullPointerException.
        if ("layout/fragment_child_result_0".equals(view.getTag())) {
            return new ChildResultFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
