/*
 * Predicts a baby's sex and birth sign from the parents' birth dates, the conception month and the
 * mother's blood group, and fills the eight public fields with the texts and sign icon. init picks
 * the conception date and runs bloodAge once for each parent. It then derives the birth date and
 * chooses the sign index by comparing the birth day with SIGN_START_DAYS. The static helpers work
 * on GregorianCalendar values cut to whole days.
 */
package com.dalranex.baby.horoscope.quiz.viewmodel;

import android.a.j;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.graphics.drawable.Drawable;

import com.dalranex.baby.horoscope.quiz.data.ModelRepository;
import com.dalranex.baby.horoscope.quiz.data.model.zodiac.ZodiacSign;
import com.dalranex.baby.horoscope.quiz.utils.HoroscopeUtils;
import com.dalranex.baby.horoscope.quiz.view.child.ChildFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

// The blood-renewal method: father's blood renews every 4 years, mother's every 3; the younger blood
// gives the sex, a Rh-negative mother reverses it.
public class ChildViewModel extends AndroidViewModel {
    // First day of each month's sign, in HoroscopeUtils order (Aquarius starts January 20)
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};

    public ChildViewModel(Application application, ModelRepository repository) {
        super(application);
    }

    public final j<Drawable> background = new j<>();
    public final j<String> name = new j<>();
    public final j<String> title = new j<>();
    public final j<String> summary = new j<>();
    public final j<String> date = new j<>();
    public final j<String> description = new j<>();
    public final j<String> sign = new j<>();
    public final j<String> age = new j<>();

    // Conception: the 15th of the chosen month, the first such day from today on; birth 266 days later
    public void init(int conceptionMonthIndex, Calendar fatherBirthDate, Calendar motherBirthDate,
                     int motherBloodIndex, int fatherBloodIndex) {
        Calendar today = Calendar.getInstance();
        // The month index is 0-based as in Calendar. For example, on 20 March with index 2 the 15
        // March date has passed, so next year's is used; on the 15th itself, dayOf(today) strips
        // the time, so today still counts.
        Calendar conception = day(today.get(Calendar.YEAR), conceptionMonthIndex, 15);
        if (conception.before(dayOf(today))) {
            conception.add(Calendar.YEAR, 1);
        }
        double fatherAge = bloodAge(fatherBirthDate, conception, 4);
        double motherAge = bloodAge(motherBirthDate, conception, 3);
        // Only the mother's group is checked, by its label ending in "RH-".
        boolean rhNegative = ChildFragment.BLOOD_GROUPS[motherBloodIndex].endsWith("RH-");
        // XOR of the two conditions: younger father's blood means a boy unless the mother is
        // Rh-negative, which flips the result; equal ages count as a girl before any flip.
        boolean boy = (fatherAge < motherAge) != rhNegative;

        Calendar birth = (Calendar) conception.clone();
        // Example: conception on 15 March plus 266 days lands on 6 December of the same year.
        birth.add(Calendar.DATE, 266);
        int birthMonth = birth.get(Calendar.MONTH);
        // A day before the month's start day belongs to the previous month's sign, and (m + 11) %
        // 12 wraps January to 11. For example, 6 December is before the 22nd, so index 10 is used.
        int signIndex = birth.get(Calendar.DATE) >= SIGN_START_DAYS[birthMonth] ? birthMonth : (birthMonth + 11) % 12;
        ZodiacSign zodiac = HoroscopeUtils.getHoroscopeSections(getApplication()).get(signIndex);

        background.a(zodiac.getIcon());
        sign.a(zodiac.getName());
        // The spelled-out month follows the device's default locale and time zone.
        date.a(new SimpleDateFormat("dd.MMMM.yyyy").format(birth.getTime()));
        // Locale.US keeps a decimal point whatever the device locale is.
        age.a(String.format(Locale.US, "Father's blood: %.1f years, mother's blood: %.1f years",
                fatherAge, motherAge));
        name.a(boy ? "Boy" : "Girl");
        title.a(boy ? "It's a boy!" : "It's a girl!");
        summary.a((fatherAge < motherAge ? "The father's" : "The mother's") + " blood is younger"
                + (rhNegative ? ", reversed by the mother's negative Rh" : ""));
        description.a("Blood renews every 4 years in men and every 3 years in women. The parent whose"
                + " blood is younger at conception passes on their sex; a Rh-negative mother reverses it.");
    }

    // Years since the last renewal (every period years from birth) at the given day; 0 on a renewal day
    static double bloodAge(Calendar birthDate, Calendar at, int period) {
        Calendar birth = dayOf(birthDate);
        // This computes whole years completed at the given day: the difference in calendar years,
        // minus one while that year's birthday is still ahead. For example, someone born 10 June
        // is 29, not 30, on 15 March thirty calendar years later.
        int years = at.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (plusYears(birth, years).after(at)) {
            years--;
        }
        // Rounds the completed years down to a multiple of period; 29 years with period 4 puts the
        // last renewal at 28.
        Calendar renewal = plusYears(birth, years - years % period);
        // The millisecond gap is rounded to whole days, which absorbs daylight-saving hour shifts,
        // and then divided by 365.25. From a 10 June renewal to 15 March almost two years later,
        // about 643 days give 1.76.
        return Math.round((at.getTimeInMillis() - renewal.getTimeInMillis()) / 86400000.0) / 365.25;
    }

    static Calendar plusYears(Calendar c, int years) {
        Calendar result = (Calendar) c.clone();
        result.add(Calendar.YEAR, years);
        return result;
    }

    static Calendar dayOf(Calendar c) {
        // Drops the time of day, so comparisons and day counts run from midnight to midnight in
        // the default time zone.
        return day(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
    }

    static Calendar day(int year, int month, int date) {
        return new GregorianCalendar(year, month, date);
    }
}
