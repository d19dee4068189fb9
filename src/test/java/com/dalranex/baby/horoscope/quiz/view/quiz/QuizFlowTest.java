/*
 * Walks the quiz tab of MainActivity as a user would, against stub servers. The tab goes from
 * categories, through a quiz list with retry and paging, through answering questions, to the
 * result under a paywall, with sharing and a pie chart. Several tests rebuild a fragment from
 * saved arguments after a later newInstance call, to check that each restored fragment keeps its
 * own inputs. openQuizTab sets the activity and root fields that top, tap and answer then use.
 * drag, find and all provide touch gestures and a pre-order walk of the view tree.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.astromania.R;
import com.dalranex.baby.horoscope.quiz.StartApp;
import com.dalranex.baby.horoscope.quiz.data.remote.RetrofitClient;
import com.dalranex.baby.horoscope.quiz.utils.MultiSwipeRefreshLayout;
import com.dalranex.baby.horoscope.quiz.view.MainActivity;
import com.dalranex.baby.horoscope.quiz.view.PieChartActivity;
import com.dalranex.baby.horoscope.quiz.view.quiz.quizlist.QuizListFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.SingleQuizFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.question.QuestionFragment;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.result.ResultFragment;
import com.dalranex.baby.horoscope.quiz.viewmodel.ViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz tab as a user goes through it: categories, a quiz list, a quiz, its result and chart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizFlowTest {

    /**
     * Started by setUp and stopped by tearDown for every test; its questions value serves as the
     * working quiz base URL.
     */
    private StubServers servers;
    /**
     * Replaced by each openQuizTab call, so after a second call it points at the newer activity.
     */
    private Activity activity;
    /**
     * Category fragment found by MainActivity.categoryTag; top looks among its child fragments.
     */
    private Fragment root;

    @Before
    public void setUp() throws Exception {
        servers = StartApp.pointAtStubServers();
        // The factory keeps the application of the first test that asked for it.
        Field factory = ViewModelFactory.class.getDeclaredField("instance");
        factory.setAccessible(true);
        // Passing null as the target writes the static field.
        factory.set(null, null);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void categoriesShowNoConnectionThenLoadWithIconsOnPull() throws Exception {
        // .invalid is a reserved domain that never resolves, so the first category load ends as a
        // missing connection.
        RetrofitClient.quizBaseUrl = "http://nohost.invalid/";
        openQuizTab();
        View screen = top().getView();
        String noConnection = activity.getString(R.string.binding_no_connection_pull);
        assertTrue(StartApp.texts(screen).contains(noConnection));

        RetrofitClient.quizBaseUrl = servers.questions;
        // A downward drag from y 10 to 300 on the refresh layout acts as a pull-to-refresh; the
        // base URL was switched first so this reload succeeds.
        drag(find(screen, MultiSwipeRefreshLayout.class), 10, 300);
        StartApp.idle();
        GridView grid = find(screen, GridView.class);
        // The grid must list exactly these three tiles in this order, and the no-connection text
        // must be gone.
        assertEquals(Arrays.asList("Personality", "Animals", "Just For Fun"), StartApp.texts(grid));
        assertFalse(StartApp.texts(screen).contains(noConnection));
        ImageView icon = find(grid.getChildAt(1), ImageView.class);
        // getCurrent unwraps a state or level drawable to the one shown; sameAs compares the
        // loaded icon pixel by pixel with the bundled animals drawable.
        assertTrue(((BitmapDrawable) icon.getDrawable().getCurrent()).getBitmap()
                .sameAs(((BitmapDrawable) activity.getDrawable(R.drawable.animals)).getBitmap()));
        StartApp.screenshot(activity.getWindow().getDecorView(), "quiz_categories");
    }

    @Test
    public void quizListRetriesOnPullAndPagesOnTouchScroll() throws Exception {
        openQuizTab();
        // Pointing at the down/ path makes the first category's load end in the server-error
        // state.
        RetrofitClient.quizBaseUrl = servers.questions + "down/";
        tap(0);
        View screen = top().getView();
        assertTrue(StartApp.texts(screen).contains(activity.getString(R.string.binding_server_error_pull)));

        RetrofitClient.quizBaseUrl = servers.questions;
        drag(find(screen, MultiSwipeRefreshLayout.class), 10, 300);
        StartApp.idle();
        GridView grid = find(screen, GridView.class);
        assertEquals("Personality", ((TextView) screen.findViewById(R.id.list_toolbar_title)).getText().toString());
        assertEquals(10, grid.getCount());
        StartApp.screenshot(activity.getWindow().getDecorView(), "quiz_list");
        // Dragging up by 1000 pixels scrolls the grid to its end, which must bring in one more
        // quiz, taking the count from 10 to 11.
        drag(grid, 300, -700);
        StartApp.idle();
        assertEquals(11, grid.getCount());
    }

    @Test
    public void everyQuestionIsAnsweredBeforeTheResultOpens() throws Exception {
        openQuizTab();
        tap(0);
        tap(0);
        // First category, then first quiz: its title, first question and one of its answers must
        // be on screen.
        assertTrue(StartApp.texts(top().getView()).containsAll(Arrays.asList("Which element are you?", "Pick a weekend", "Hiking")));
        StartApp.screenshot(activity.getWindow().getDecorView(), "quiz_question");
        // Two answers leave the quiz on its third question; only the third answer swaps in
        // ResultFragment.
        answer(0, 1);
        assertTrue(top() instanceof SingleQuizFragment);
        assertTrue(StartApp.texts(top().getView()).contains("Pick a drink"));
        answer(2);
        assertTrue(top() instanceof ResultFragment);
        assertEquals("{q1=0:2, q2=1:1, q3=2:1}", ((ResultFragment) top()).answers.toString());
    }

    @Test
    public void aRestoredQuizLoadsItsOwnQuestions() throws Exception {
        openQuizTab();
        // Only quiz 2's arguments are kept; the later newInstance for quiz 1 must not leak into
        // the fragment rebuilt from them.
        Bundle saved = SingleQuizFragment.newInstance("2", "What season are you?").getArguments();
        SingleQuizFragment.newInstance("1", "Which element are you?");
        activity.getFragmentManager().beginTransaction().add(R.id.fragment_container,
                Fragment.instantiate(activity, SingleQuizFragment.class.getName(), saved)).commit();
        StartApp.idle();
        assertTrue(StartApp.texts(activity.getWindow().getDecorView()).contains("Best holiday?"));

        Map<String, String> water = new TreeMap<>();
        water.put("q1", "1:2");
        // The same check for ResultFragment: arguments for quiz 1 with one answer must show quiz
        // 1's title and Water despite a later newInstance for quiz 2.
        saved = ResultFragment.newInstance(water, "1", "Which element are you?").getArguments();
        ResultFragment.newInstance(new TreeMap<>(), "2", "What season are you?");
        Fragment result = Fragment.instantiate(activity, ResultFragment.class.getName(), saved);
        activity.getFragmentManager().beginTransaction().add(R.id.fragment_container, result).commit();
        StartApp.idle();
        assertTrue(StartApp.texts(result.getView()).containsAll(Arrays.asList("Which element are you?", "Water")));
    }

    @Test
    public void aRebuiltQuestionAnswersItsOwnQuiz() throws Exception {
        openQuizTab();
        tap(0);
        tap(0);
        Fragment quiz = top();
        // Arguments of the first quiz's first question fragment, kept before openQuizTab replaces
        // activity and root and a different quiz is opened.
        Bundle first = quiz.getChildFragmentManager().getFragments().get(0).getArguments();
        Activity firstActivity = activity;
        openQuizTab();
        tap(0);
        tap(1);
        // The question is rebuilt in the first activity and attached to the first quiz; answering
        // item 1 must advance that quiz, not the one opened later.
        Fragment rebuilt = Fragment.instantiate(firstActivity, QuestionFragment.class.getName(), first);
        quiz.getChildFragmentManager().beginTransaction().add(rebuilt, "rebuilt").commitNow();
        ((ListView) rebuilt.getView().findViewById(R.id.answers_list)).performItemClick(null, 1, 0);
        StartApp.idle();
        assertTrue(StartApp.texts(quiz.getView()).contains("Pick a colour"));
    }

    @Test
    public void aRecreatedListRootKeepsOneListOfItsOwnCategories() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The static items list is Animals when the fragment is added, then changed along with a
        // new QuizListFragment.newInstance before recreate; the recreated fragment must keep one
        // back-stack entry and its own Animals title.
        ListRootFragment.items = Collections.singletonList("Animals");
        controller.get().getFragmentManager().beginTransaction().add(android.R.id.content, new ListRootFragment(), "list").commit();
        StartApp.idle();
        ListRootFragment.items = Collections.singletonList("Just For Fun");
        QuizListFragment.newInstance(ListRootFragment.items);
        controller.recreate();
        StartApp.idle();
        Fragment list = controller.get().getFragmentManager().findFragmentByTag("list");
        assertEquals(1, list.getChildFragmentManager().getBackStackEntryCount());
        assertEquals("Animals", ((TextView) list.getView().findViewById(R.id.list_toolbar_title)).getText().toString());
    }

    @Test
    public void resultStaysUnderThePaywallAndSharesAndOpensTheChart() throws Exception {
        openQuizTab();
        tap(0);
        tap(0);
        answer(0, 1, 2);
        View screen = top().getView();
        // Finishing all three questions opens the result with the paywall showing, yet the result
        // texts and image must already be in the view below it.
        Dialog paywall = ShadowDialog.getLatestDialog();
        assertTrue(paywall.isShowing());
        assertTrue(StartApp.texts(screen).containsAll(Arrays.asList("Fire", "Bold and warm, you light up a room.")));
        assertTrue(find(find(screen, ScrollView.class), ImageView.class).getDrawable() instanceof BitmapDrawable);
        StartApp.screenshot(activity.getWindow().getDecorView(), "quiz_result");

        // The first Button in the tree shares: it starts a chooser whose wrapped intent carries
        // the quiz title, result name and description joined by newlines.
        find(screen, Button.class).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Which element are you?\nFire\nBold and warm, you light up a room.",
                chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));

        ArrayList<View> chartButton = new ArrayList<>();
        // The chart button is found by its content description, not by visible text.
        screen.findViewsWithText(chartButton, activity.getString(R.string.binding_show_chart), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        chartButton.get(0).performClick();
        Intent chart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PieChartActivity.class.getName(), chart.getComponent().getClassName());
        // Copying into a TreeMap gives the string a fixed key order whatever map type was sent.
        assertEquals("{Air=25, Fire=50, Water=25}", new TreeMap<>((Map<?, ?>) chart.getSerializableExtra(ResultFragment.mapKey)).toString());

        // Closing the paywall dismisses it and leaves the quiz list on top instead of the result.
        paywall.findViewById(R.id.close_button).performClick();
        StartApp.idle();
        assertFalse(paywall.isShowing());
        assertTrue(top() instanceof QuizListFragment);
    }

    @Test
    public void pieChartHasASliceAndLegendRowPerResultWithTheLargestHighlighted() throws Exception {
        HashMap<String, String> results = new HashMap<>();
        results.put("Fire", "50");
        results.put("Water", "25");
        results.put("Air", "25");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PieChartActivity.class)
                .putExtra(ResultFragment.mapKey, results).putExtra(ResultFragment.titleKey, "Which element are you?");
        Activity pie = Robolectric.buildActivity(PieChartActivity.class, intent).setup().get();
        assertEquals("Which element are you?", ((TextView) pie.findViewById(R.id.pie_toolbar_title)).getText().toString());
        StartApp.screenshot(pie.getWindow().getDecorView(), "quiz_pie");

        View chart = pie.findViewById(R.id.chart1);
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        // Sampling radii: outer sits 2 pixels inside the chart's half-size, inner 10 dp further
        // in; only the highlighted slice must reach the outer radius.
        float outer = Math.min(chart.getWidth(), chart.getHeight()) / 2f - 2;
        float inner = outer - 10 * pie.getResources().getDisplayMetrics().density;
        GridView legend = pie.findViewById(R.id.legend_grid_view);
        assertEquals(3, legend.getChildCount());
        float start = 0;
        for (int k = 0; k < legend.getChildCount(); k++) {
            String label = ((TextView) legend.getChildAt(k).findViewById(R.id.item_label)).getText().toString();
            int color = ((ColorDrawable) legend.getChildAt(k).findViewById(R.id.color_view).getBackground()).getColor();
            // Each percent becomes 3.6 degrees per point, so 50 spans 180 and 25 spans 90; slices
            // lie end to end from 0 in legend order, and each is sampled at its middle angle.
            float sweep = Float.parseFloat(results.get(label)) * 3.6f;
            double middle = Math.toRadians(start + sweep / 2);
            start += sweep;
            // With y growing downward, angles run clockwise from three o'clock; a 25 slice
            // starting at 0 is sampled at 45 degrees, below and right of the centre.
            assertEquals(color, drawn.getPixel((int) (chart.getWidth() / 2f + inner * Math.cos(middle)), (int) (chart.getHeight() / 2f + inner * Math.sin(middle))));
            // At the outer radius only Fire, the largest slice, shows its colour; for the others
            // the pixel stays transparent.
            assertEquals(label.equals("Fire") ? color : 0, drawn.getPixel((int) (chart.getWidth() / 2f + outer * Math.cos(middle)), (int) (chart.getHeight() / 2f + outer * Math.sin(middle))));
        }
    }

    /**
     * Builds a fresh MainActivity, clicks the bottom item with action_category_quiz and stores the
     * activity and category fragment for the other helpers.
     */
    private void openQuizTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle();
        BottomNavigationMenuView menu = (BottomNavigationMenuView) ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        for (int k = 0; k < menu.getChildCount(); k++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menu.getChildAt(k);
            if (item.getItemData().getItemId() == R.id.action_category_quiz) {
                item.performClick();
            }
        }
        StartApp.idle();
        root = activity.getFragmentManager().findFragmentByTag(MainActivity.categoryTag);
    }

    /**
     * The fragment now in the category container, or null when the container is empty.
     */
    private Fragment top() {
        return root.getChildFragmentManager().findFragmentById(R.id.categories_root_container);
    }

    private void tap(int tile) throws InterruptedException {
        // getChildAt counts only laid-out children, so the tile must be on screen.
        find(top().getView(), GridView.class).getChildAt(tile).performClick();
        StartApp.idle();
    }

    /**
     * For each choice the last shown ListView in pre-order is used; with none shown, answers stays
     * null and the click throws.
     */
    private void answer(int... choices) throws InterruptedException {
        for (int choice : choices) {
            ListView answers = null;
            for (View view : all(top().getView())) {
                answers = view instanceof ListView && view.isShown() ? (ListView) view : answers;
            }
            answers.performItemClick(answers.getChildAt(choice), choice, 0);
            StartApp.idle();
        }
    }

    /**
     * All events share one down and event time, with x fixed at 50; y moves in 10-pixel steps, so
     * toY - fromY must be a multiple of 10 or the loop never meets toY.
     */
    private static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int y = fromY; y != toY; y += Integer.signum(toY - fromY) * 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /**
     * Returns the first match in pre-order, which can be root itself, or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        for (View view : all(root)) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /**
     * Pre-order list of the view and all its descendants; a plain View yields only itself.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            views.addAll(all(((ViewGroup) view).getChildAt(k)));
        }
        return views;
    }
}
