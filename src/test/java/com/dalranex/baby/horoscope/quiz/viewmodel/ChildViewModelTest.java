/*
 * Checks ChildViewModel.init against dates built around a conception on the 15th of a month that
 * is never in the past. The two birth dates are set whole or half years before that day, so the
 * expected blood ages, sex, due date and sign are known. JUnit builds a fresh view model with a
 * null repository for each test, and repeated init calls must each replace the observable results.
 */
package com.dalranex.baby.horoscope.quiz.viewmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ChildViewModelTest {
    // ChildFragment.BLOOD_GROUPS indexes
    static final int RH_NEG = 0, RH_POS = 1;
    // April: conception on April 15
    static final int APRIL = 3;

    ChildViewModel vm = new ChildViewModel(RuntimeEnvironment.getApplication(), null);

    /**
     * Starts from the 15th in the current year and moves to next year once that day has passed.
     * Today is compared at midnight, so run on April 15 itself the date stays in this year.
     */
    static Calendar conception(int month) {
        Calendar now = Calendar.getInstance();
        Calendar c = new GregorianCalendar(now.get(Calendar.YEAR), month, 15);
        if (c.before(new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE)))) {
            c.add(Calendar.YEAR, 1);
        }
        return c;
    }

    /**
     * Counts back from the upcoming conception, so before(30, 6) lies thirty and a half years
     * before it.
     */
    static Calendar before(int years, int months) {
        Calendar c = conception(APRIL);
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.MONTH, -months);
        return c;
    }

    /**
     * The expected ages fit a four-year cycle for the first date and a three-year cycle for the
     * second: 30.5 years leaves 2.5 and 0.5. Here a negative fourth argument flips the sex, while
     * a negative fifth one alone does not.
     */
    @Test
    public void youngerBloodGivesTheSexAndRhNegativeMotherReversesIt() {
        // father renewed at 28 (0.5 years ago), mother at 27 (1.5 years ago)
        vm.init(APRIL, before(28, 6), before(28, 6), RH_POS, RH_NEG);
        assertEquals("Boy", vm.name.b());
        vm.init(APRIL, before(28, 6), before(28, 6), RH_NEG, RH_POS);
        assertEquals("Girl", vm.name.b());
        // father renewed at 28 (2.5 years ago), mother at 30 (0.5 years ago)
        vm.init(APRIL, before(30, 6), before(30, 6), RH_POS, RH_POS);
        assertEquals("Girl", vm.name.b());
        assertEquals("Father's blood: 2.5 years, mother's blood: 0.5 years", vm.age.b());
        vm.init(APRIL, before(30, 6), before(30, 6), RH_NEG, RH_NEG);
        assertEquals("Boy", vm.name.b());
    }

    @Test
    public void birthdayOnTheConceptionDateRenewsTheBlood() {
        // Twelve years is a whole number of both cycles, so a birthday exactly on the conception
        // date gives 0.0, while one a day later gives nearly a full cycle.
        Calendar dayAfter = before(12, 0);
        dayAfter.add(Calendar.DATE, 1);
        vm.init(APRIL, before(12, 0), dayAfter, RH_POS, RH_POS);
        assertEquals("Father's blood: 0.0 years, mother's blood: 3.0 years", vm.age.b());
        assertEquals("Boy", vm.name.b());
        vm.init(APRIL, dayAfter, before(12, 0), RH_POS, RH_POS);
        assertEquals("Father's blood: 4.0 years, mother's blood: 0.0 years", vm.age.b());
        assertEquals("Girl", vm.name.b());
    }

    @Test
    public void expectedDateIs266DaysAfterConceptionWithItsSign() {
        vm.init(APRIL, before(30, 0), before(30, 0), RH_POS, RH_POS);
        // April 15 + 266 days = January 6 of the next year: still Capricorn
        assertEquals("06.January." + (conception(APRIL).get(Calendar.YEAR) + 1), vm.date.b());
        assertEquals("Capricorn", vm.sign.b());
        assertNotNull(vm.background.b());
    }
}
