/*
 * Binds a horoscope screen's views to a HoroscopeViewModel. Four flag values of the model set the
 * visibility of four layouts, and one held HoroscopeItem fills four text views. Each handler for
 * the five model values sets one bit of mDirtyFlags, setViewModel sets bit 32 and markAllDirty bit
 * 64. c() takes and clears those bits under the lock, rereads each value whose mask matches, then
 * writes only the matching views. The static inflate and bind methods create instances, and bind
 * first checks the root view's tag.
 */
package com.dalranex.baby.horoscope.quiz.databinding;

import android.a.d;
import android.a.i;
import android.a.j;
import android.a.o;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.data.model.HoroscopeItem;
import com.dalranex.baby.horoscope.quiz.viewmodel.HoroscopeViewModel;
import com.astromania.R;

public class HoroscopeFragmentBinding extends o {

    private static final o.b_2 sIncludes = null;
    /**
     * Pairs each layout id with the slot, 9 to 23, from which the constructor reads that view.
     * Slots 0 to 8 are the root and the eight views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout blurLayout;
    public final LinearLayout buyButton;
    public final TextView headerText;
    public final TextView bodyText;
    public final RelativeLayout horoscopeLayout;
    public final ImageView emptyImage;
    public final TextView emptyTitle;
    public final TextView errorTitle;
    public final TextView titleText;
    public final ScrollView horoscopeContentScroll;
    public final ImageView serverErrorImage;
    public final RelativeLayout subscriptionLayout;
    public final ImageView noConnectionImage;
    public final TextView noConnectionTitle;
    public final TextView premiumOptionTitle;
    public final TextView footerText;
    public final ProgressBar progressBar;
    public final RelativeLayout optionLayout;
    public final RelativeLayout errorLayout;
    public final LinearLayout subscriptionFooter;
    public final TextView unlockPuzzleTitle;
    public final TextView unlockSubscriptionSubText;
    public final TextView unlockSubscriptionText;
    private final RelativeLayout rootLayout;
    /**
     * Read once per pass in c(). While it is null, any flag reread in that pass reads false and
     * the texts read null, so the matching layouts are set to GONE and the text views cleared.
     */
    private HoroscopeViewModel horoscopeViewModel;
    // Bits 0-4: observed fields, 0x20: view model, 0x40: invalidate all
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horoscope_content_scroll, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.empty_image, 11);
        sViewsWithIds.put(R.id.empty_tittle, 12);
        sViewsWithIds.put(R.id.no_connection_image, 13);
        sViewsWithIds.put(R.id.no_connection_tittle, 14);
        sViewsWithIds.put(R.id.image_server_error, 15);
        sViewsWithIds.put(R.id.error_tittle, 16);
        sViewsWithIds.put(R.id.blur_for_tommorow, 17);
        sViewsWithIds.put(R.id.unlock_puzzle_tittle, 18);
        sViewsWithIds.put(R.id.unlock_subscription_text, 19);
        sViewsWithIds.put(R.id.unlock_subscription_sub_text, 20);
        sViewsWithIds.put(R.id.buy_button, 21);
        sViewsWithIds.put(R.id.subscription_footer, 22);
        sViewsWithIds.put(R.id.premium_option_tittle, 23);
    }

    public HoroscopeFragmentBinding(d bindingComponent, View view) {
        // The 5 equals the number of local field ids, 0 to 4, that a(int, Object, int) dispatches
        // on. The flags already hold -1 from the field initializer when this runs.
        super(bindingComponent, view, 5);
        // 24 is one more than the highest slot read below, 23.
        Object[] os = a(bindingComponent, view, 24, sIncludes, sViewsWithIds);
        blurLayout = (RelativeLayout) os[17];
        buyButton = (LinearLayout) os[21];
        headerText = (TextView) os[3];
        headerText.setTag((Object) null);
        bodyText = (TextView) os[2];
        bodyText.setTag((Object) null);
        // horoscopeLayout, optionLayout, subscriptionLayout and errorLayout are the four views
        // whose visibility c() sets. Like the four text views, their tags are cleared.
        horoscopeLayout = (RelativeLayout) os[6];
        horoscopeLayout.setTag((Object) null);
        emptyImage = (ImageView) os[11];
        emptyTitle = (TextView) os[12];
        errorTitle = (TextView) os[16];
        titleText = (TextView) os[1];
        titleText.setTag((Object) null);
        horoscopeContentScroll = (ScrollView) os[9];
        serverErrorImage = (ImageView) os[15];
        rootLayout = (RelativeLayout) os[0];
        rootLayout.setTag((Object) null);
        subscriptionLayout = (RelativeLayout) os[7];
        subscriptionLayout.setTag((Object) null);
        noConnectionImage = (ImageView) os[13];
        noConnectionTitle = (TextView) os[14];
        premiumOptionTitle = (TextView) os[23];
        footerText = (TextView) os[4];
        footerText.setTag((Object) null);
        progressBar = (ProgressBar) os[10];
        optionLayout = (RelativeLayout) os[5];
        optionLayout.setTag((Object) null);
        errorLayout = (RelativeLayout) os[8];
        errorLayout.setTag((Object) null);
        subscriptionFooter = (LinearLayout) os[22];
        unlockPuzzleTitle = (TextView) os[18];
        unlockSubscriptionSubText = (TextView) os[20];
        unlockSubscriptionText = (TextView) os[19];
        a(view);
        // Called last, so the first pass sees bit 64, which is in every mask c() tests.
        markAllDirty();
    }

    /**
     * Overwrites the flags with 64 instead of ORing it in. Field bits already set are dropped, but
     * 64 is in every mask, so all views are rewritten in the next pass anyway.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 64;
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
     * ORs in 32, which every mask in c() includes, so the next pass rereads all five values from
     * the new model and rewrites every bound view.
     */
    public void setViewModel(HoroscopeViewModel horoscopeViewModel) {
        this.horoscopeViewModel = horoscopeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        a_(1);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGroupVisibility((i) object, fieldId);
            case 1:
                return onChangeViewModelOptionVisibility((i) object, fieldId);
            case 2:
                return onChangeViewModelHoroscope((j) object, fieldId);
            case 3:
                return onChangeViewModelSubscriptionVisibility((i) object, fieldId);
            case 4:
                return onChangeViewModelErrorVisibility((i) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets its bit only for fieldId 0 and otherwise returns false: id 0 sets 1, id 1
     * sets 2, id 2 sets 4, id 3 sets 8 and id 4 sets 16.
     */
    private boolean onChangeViewModelGroupVisibility(i viewModelGroupVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelOptionVisibility(i viewModelOptionVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelHoroscope(j<HoroscopeItem> viewModelHoroscope, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSubscriptionVisibility(i viewModelSubscriptionVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelErrorVisibility(i viewModelErrorVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void c() {
        boolean visible;
        long dirtyFlags;
        int horoscopeLayoutViewVISIBLEViewGONE;
        int optionLayoutViewVISIBLEViewGONE;
        int subscriptionLayoutViewVISIBLEViewGONE;
        int errorLayoutViewVISIBLEViewGONE;
        String viewModelHoroscopeFooter;
        String viewModelHoroscopeBody;
        String viewModelHoroscopeTitle;
        String viewModelHoroscopeHeader;
        // The flags are copied and zeroed under the same lock the handlers use, so a change
        // flagged mid-pass sets its bit again and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        i emptyVisibility = null;
        i loadingVisibility = null;
        j<HoroscopeItem> viewModelHoroscope = null;
        i noConnectionVisibility = null;
        i errorVisibility = null;
        String viewModelHoroscopeTitle2 = null;
        String viewModelHoroscopeHeader2 = null;
        String viewModelHoroscopeFooter2 = null;
        String viewModelHoroscopeBody2 = null;
        HoroscopeViewModel horoscopeViewModel2 = this.horoscopeViewModel;
        // 127 covers bits 0 to 6, every bit the field can hold, and each inner mask is one field
        // bit plus 32 and 64. Example: after only the loading flag changes, the flags are 2, so 2
        // & 98 is nonzero while 97, 100, 104 and 112 all give 0, and only optionLayout is updated.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                // A null view model leaves the flag holder null, so visible is false and the layout
                // becomes GONE.
                emptyVisibility = horoscopeViewModel2 != null ? horoscopeViewModel2.empty : null;
                a(0, emptyVisibility);
                visible = emptyVisibility != null ? emptyVisibility.b() : false;
                // Bits 512 and 1024 here, like the other high bits added below, go only into the
                // local copy and are never stored back. They fall outside every mask tested later,
                // so they change no branch.
                if ((dirtyFlags & 97) != 0) {
                    if (visible) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // horoscopeLayout follows the "empty" flag: shown only when it is true.
                horoscopeLayoutViewVISIBLEViewGONE = visible ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but it is never applied, because the setVisibility call
                // below checks the same mask, 97.
                horoscopeLayoutViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 98) != 0) {
                if (horoscopeViewModel2 != null) {
                    loadingVisibility = horoscopeViewModel2.loading;
                }
                a(1, loadingVisibility);
                visible = loadingVisibility != null ? loadingVisibility.b() : false;
                if ((dirtyFlags & 98) != 0) {
                    if (visible) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // optionLayout follows the loading flag: VISIBLE when it reads true, and GONE when
                // it reads false or the holder is null.
                optionLayoutViewVISIBLEViewGONE = visible ? View.VISIBLE : View.GONE;
            } else {
                optionLayoutViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 100) != 0) {
                if (horoscopeViewModel2 != null) {
                    viewModelHoroscope = horoscopeViewModel2.horoscope;
                }
                a(2, viewModelHoroscope);
                // A null holder or a null item leaves all four strings null, and the text views
                // are then set to null.
                HoroscopeItem viewModelHoroscopeGet = viewModelHoroscope != null ? viewModelHoroscope.b() : null;
                if (viewModelHoroscopeGet != null) {
                    // Getters map to views as follows: fortime to titleText, description to
                    // bodyText, characteristics to headerText and profile to footerText.
                    viewModelHoroscopeTitle = viewModelHoroscopeGet.getFortime();
                    viewModelHoroscopeBody = viewModelHoroscopeGet.getDescription();
                    viewModelHoroscopeHeader = viewModelHoroscopeGet.getCharacteristics();
                    viewModelHoroscopeFooter = viewModelHoroscopeGet.getProfile();
                } else {
                    viewModelHoroscopeFooter = viewModelHoroscopeFooter2;
                    viewModelHoroscopeBody = viewModelHoroscopeBody2;
                    viewModelHoroscopeTitle = viewModelHoroscopeTitle2;
                    viewModelHoroscopeHeader = viewModelHoroscopeHeader2;
                }
            } else {
                viewModelHoroscopeFooter = viewModelHoroscopeFooter2;
                viewModelHoroscopeBody = viewModelHoroscopeBody2;
                viewModelHoroscopeTitle = viewModelHoroscopeTitle2;
                viewModelHoroscopeHeader = viewModelHoroscopeHeader2;
            }
            if ((dirtyFlags & 104) != 0) {
                if (horoscopeViewModel2 != null) {
                    noConnectionVisibility = horoscopeViewModel2.noConnection;
                }
                a(3, noConnectionVisibility);
                visible = noConnectionVisibility != null ? noConnectionVisibility.b() : false;
                if ((dirtyFlags & 104) != 0) {
                    if (visible) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // subscriptionLayout follows the noConnection flag and is GONE whenever that
                // holder is null or reads false.
                subscriptionLayoutViewVISIBLEViewGONE = visible ? View.VISIBLE : View.GONE;
            } else {
                subscriptionLayoutViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 112) != 0) {
                if (horoscopeViewModel2 != null) {
                    errorVisibility = horoscopeViewModel2.serverError;
                }
                a(4, errorVisibility);
                visible = errorVisibility != null ? errorVisibility.b() : false;
                if ((dirtyFlags & 112) != 0) {
                    if (visible) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // errorLayout follows the serverError flag, with the same null-means-GONE rule as
                // the other layouts.
                errorLayoutViewVISIBLEViewGONE = visible ? View.VISIBLE : View.GONE;
            } else {
                errorLayoutViewVISIBLEViewGONE = 0;
            }
        } else {
            // When no bit is set, every write below is skipped, so these defaults never reach a
            // view.
            horoscopeLayoutViewVISIBLEViewGONE = 0;
            optionLayoutViewVISIBLEViewGONE = 0;
            subscriptionLayoutViewVISIBLEViewGONE = 0;
            errorLayoutViewVISIBLEViewGONE = 0;
            viewModelHoroscopeFooter = null;
            viewModelHoroscopeBody = null;
            viewModelHoroscopeTitle = null;
            viewModelHoroscopeHeader = null;
        }
        // The four texts share mask 100 and come from one item read, so they are always written
        // together and never mix values from different items.
        if ((dirtyFlags & 100) != 0) {
            android.a.a.a_2.a(this.headerText, viewModelHoroscopeHeader);
            android.a.a.a_2.a(this.bodyText, viewModelHoroscopeBody);
            android.a.a.a_2.a(this.titleText, viewModelHoroscopeTitle);
            android.a.a.a_2.a(this.footerText, viewModelHoroscopeFooter);
        }
        // Each visibility write uses the same mask as the branch that computed its value, so a
        // layout is touched only in a pass that reread its flag.
        if ((dirtyFlags & 97) != 0) {
            this.horoscopeLayout.setVisibility(horoscopeLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 104) != 0) {
            this.subscriptionLayout.setVisibility(subscriptionLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 98) != 0) {
            this.optionLayout.setVisibility(optionLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 112) != 0) {
            this.errorLayout.setVisibility(errorLayoutViewVISIBLEViewGONE);
        }
    }

    public static HoroscopeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the result of android.a.e.a() as the binding component to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.a.e.a());
    }

    public static HoroscopeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d bindingComponent) {
        // Inflates R.layout.fragment_horoscope with root and attachToRoot passed through
        // unchanged, and casts the result to this class.
        return (HoroscopeFragmentBinding) android.a.e.a(inflater, R.layout.fragment_horoscope, root, attachToRoot, bindingComponent);
    }

    public static HoroscopeFragmentBinding bind(View view, d bindingComponent) {
        // Only a view tagged "layout/fragment_horoscope_0" is bound; any other tag, null included,
        // ends in a RuntimeException naming the tag, because equals is called on the literal.
        if ("layout/fragment_horoscope_0".equals(view.getTag())) {
            return new HoroscopeFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
