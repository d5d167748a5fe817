/*
 * Robolectric tests drive the real screens through intents, clicks and menu items, then check what
 * the screens show, which intents they start and what is stored. Screens open through the open
 * helpers, started intents are followed with follow, list contents are read with rows, and row
 * taps go through click. Within a test, the copied prayers_ukr.db file and the preferences carry
 * state between screens, so later screens see the clicks made on earlier ones. Text size is read
 * back in sp by dividing pixels by one sp at the current display metrics.
 */
package com.brivilio.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import c.b.b.a.e.a.pr;
import c.c.a.l;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrayersAppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    // --- start and database update

    @Test
    public void startListsEachBundledCategoryOnce() throws Exception {
        // Starts from the manifest's launcher intent instead of naming a class, so a change of
        // launcher activity would show up here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = open(Class.forName(launch.getComponent().getClassName()), launch);

        // Each category is listed once and in this order, even though the second category alone
        // holds two prayers.
        assertEquals(Arrays.asList("Вечірні молитви", "Молитви до Богородиці", "Ранкові молитви"),
                rows(main, R.id.listView_main, R.id.textView_adapter_main));
    }

    @Test
    public void olderStoredDatabaseIsReplacedOnStart() {
        // The first open puts the bundled file in place so that it can be altered.
        open(MainActivity.class, null, null);
        SQLiteDatabase stored = SQLiteDatabase.openDatabase(l.dbFolder + "prayers_ukr.db", null, 0);
        // Renames every category, and then lowers user_version to 1, below the helper's version 2,
        // which marks the file as stale.
        stored.execSQL("UPDATE prayers SET cat_prayers = ?", new Object[]{"Стара категорія"});
        stored.setVersion(1);
        stored.close();

        // On reopen, the helper's open sees version 1 < 2 and sets needUpdate, and the start-up is
        // expected to replace the file with the bundled copy.
        Activity main = open(MainActivity.class, null, null);

        assertEquals(3, rows(main, R.id.listView_main, R.id.textView_adapter_main).size());
        assertFalse(rows(main, R.id.listView_main, R.id.textView_adapter_main).contains("Стара категорія"));
        // A fresh helper finds the replaced file already at version 2, so onUpgrade does not run
        // and needUpdate stays false.
        assertFalse(new l(app).needUpdate);
    }

    // --- lists and navigation

    @Test
    public void tappedCategoryListsItsPrayersAndTappedPrayerOpensIt() {
        Activity main = open(MainActivity.class, null, null);
        // Row 1 is the second category; click passes the row as both the position and the id.
        click(main, R.id.listView_main, 1);
        // follow builds the activity named by the last started intent, with that intent's extras.
        Activity category = follow(main);

        assertEquals("Молитви до Богородиці", category.getIntent().getStringExtra("CAT_PRAYERS"));
        assertEquals(Arrays.asList("Богородице Діво", "Достойно є"),
                rows(category, R.id.listView_category, R.id.textView_adapter_category));

        click(category, R.id.listView_category, 1);
        Activity second = follow(category);
        // The expected _id of 4 shows that the id comes from the database row, not from the list
        // position.
        assertEquals("4", this.<TextView>view(second, R.id.textView_id_second).getText().toString());
        assertEquals("Достойно є", this.<TextView>view(second, R.id.textView_heading_second).getText().toString());
    }

    @Test
    public void favoritesShowMessageWhenEmptyAndOpenAFavorite() {
        Activity empty = open(FavoriteActivity.class, null, null);
        // With no favorites yet, the empty message is visible and the list has no rows.
        assertEquals(View.VISIBLE, view(empty, R.id.textView_favorite).getVisibility());
        assertTrue(rows(empty, R.id.listView_favorite, R.id.textView_adapter_favorites).isEmpty());

        // Marks prayer 2 as a favorite through the favorite handler on its reading screen.
        view(open(SecondActivity.class, "ID_PRAYERS", "2"), R.id.imageView_second_favorite).performClick();

        // A new FavoriteActivity queries again, so the message hides and the list holds that
        // prayer.
        Activity favorites = open(FavoriteActivity.class, null, null);
        assertEquals(View.GONE, view(favorites, R.id.textView_favorite).getVisibility());
        assertEquals(List.of("Отче наш"), rows(favorites, R.id.listView_favorite, R.id.textView_adapter_favorites));
        // b_2 behaves like a_2, so row 0 opens that prayer's reading screen.
        click(favorites, R.id.listView_favorite, 0);
        assertEquals("Отче наш", this.<TextView>view(follow(favorites), R.id.textView_heading_second).getText().toString());
    }

    @Test
    public void menuItemsOpenTheirScreensFromEveryScreen() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, CategoryActivity.class,
                SecondActivity.class, FavoriteActivity.class, UpdateActivity.class)) {
            // Every screen gets both extras, so CategoryActivity and SecondActivity have what they
            // need to build their content.
            Activity activity = open(screen, new Intent(app, screen).putExtra("ID_PRAYERS", "1")
                    .putExtra("CAT_PRAYERS", "Ранкові молитви"));
            int[] items = {R.id.run_to_favorite, R.id.run_to_Main_Activity, R.id.run_to_PlayMarket};
            Class<?>[] targets = {FavoriteActivity.class, MainActivity.class, UpdateActivity.class};
            for (int item = 0; item < items.length; item++) {
                // The screen must report each menu item as handled.
                assertTrue(shadowOf(activity).clickMenuItem(items[item]));
                // The screen's name is the failure message, so a failing pass of the loop names
                // the screen.
                assertEquals(screen.getSimpleName(), targets[item].getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    // --- reading screen actions

    @Test
    public void favoriteClickFlipsStoredStatusAndIcon() {
        open(SecondActivity.class, "ID_PRAYERS", "99"); // no such prayer: its screen must not keep the database locked
        Activity second = open(SecondActivity.class, "ID_PRAYERS", "1");
        ImageView favorite = view(second, R.id.imageView_second_favorite);
        // Prayer 1 starts as not favorite in the bundled file.
        assertEquals(R.drawable.ic_favorite_no, shadowOf(favorite.getDrawable()).getCreatedFromResId());

        // The first tap turns the stored status into "true" and swaps the icon to yes.
        favorite.performClick();
        assertEquals("true", storedStatus("1"));
        assertEquals(R.drawable.ic_favorite_yes, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        // A fresh screen for the same id shows yes, so the icon comes from the stored status.
        assertEquals(R.drawable.ic_favorite_yes, shadowOf(this.<ImageView>view(
                open(SecondActivity.class, "ID_PRAYERS", "1"), R.id.imageView_second_favorite).getDrawable())
                .getCreatedFromResId());

        // The second tap reverts both the stored status and the icon.
        favorite.performClick();
        assertEquals("false", storedStatus("1"));
        assertEquals(R.drawable.ic_favorite_no, shadowOf(favorite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareSendsTitleAndTextThroughChooser() {
        Activity second = open(SecondActivity.class, "ID_PRAYERS", "3");
        view(second, R.id.imageView_second_share).performClick();

        // The started intent is the chooser; the SEND intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Heading first, then a newline, because title and text are joined with a blank line.
        assertTrue(text, text.startsWith("Богородице Діво\n"));
        assertTrue(text, text.contains("Визволителя душ наших."));
    }

    @Test
    public void textSizeStepsWithin18And22AndIsAppliedOnReopen() {
        Activity second = open(SecondActivity.class, "ID_PRAYERS", "1");
        TextView text = view(second, R.id.textView_text_prayers);
        // With no saved Size, the text is expected to start at 18 sp.
        assertEquals(18, sp(text), 0.01);
        int[] clicks = {R.id.imageView_second_scale_plus, R.id.imageView_second_scale_plus,
                R.id.imageView_second_scale_plus, R.id.imageView_second_scale_minus,
                R.id.imageView_second_scale_minus, R.id.imageView_second_scale_minus,
                R.id.imageView_second_scale_plus};
        // Trace from 18: 20, 22, 22 (clamped), 20, 18, 18 (clamped), 20.
        int[] sizes = {20, 22, 22, 20, 18, 18, 20};
        for (int step = 0; step < clicks.length; step++) {
            view(second, clicks[step]).performClick();
            assertEquals(sizes[step], sp(text), 0.01);
        }

        Activity reopened = open(SecondActivity.class, "ID_PRAYERS", "1");
        // The last size, 20, was saved in preferences, so a new screen starts at 20.
        assertEquals(20, sp(view(reopened, R.id.textView_text_prayers)), 0.01);
    }

    // --- rate screen and ads

    @Test
    public void rateTapOpensThisAppsStorePage() {
        Activity update = open(UpdateActivity.class, null, null);
        view(update, R.id.imageView_rating_text).performClick();

        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The URI ends in the app's package name, which the click handler reads at run time.
        assertEquals("market://details?id=com.brivilio.myapplication", store.getDataString());
    }

    @Test
    public void readingScreenPausesAndDestroysItsBanner() {
        Intent intent = new Intent(app, SecondActivity.class).putExtra("ID_PRAYERS", "1");
        ActivityController<SecondActivity> screen = Robolectric.buildActivity(SecondActivity.class, intent).setup();
        // The banner manager exists only after the screen has requested an ad, so setup must have
        // made a request.
        pr banner = screen.get().adView.c_4.i;
        assertFalse(banner.paused);

        screen.pause();
        // Pause must pause the banner without destroying it; destroy comes only with the screen's
        // destroy.
        assertTrue(banner.paused);
        assertFalse(banner.destroyed);
        screen.stop().destroy();
        assertTrue(banner.destroyed);
    }

    // --- helpers

    private Activity open(Class<?> type, String key, String value) {
        Intent intent = new Intent(app, type);
        // A null key opens the screen with no extras.
        return open(type, key == null ? intent : intent.putExtra(key, value));
    }

    private static Activity open(Class<?> type, Intent intent) {
        // setup runs create, start, resume and visible, so views and click listeners are ready.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Opens the screen that the activity last started, as Android would. */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            // A started class missing from the classpath fails the test instead of surfacing a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, int id) {
        // Unchecked cast: if the caller's expected type doesn't match the view, ClassCastException
        // is thrown at the use site.
        return (T) activity.findViewById(id);
    }

    /** The text that each row of the list shows in its view textId. */
    private static List<String> rows(Activity activity, int list, int textId) {
        ListView listView = activity.findViewById(list);
        List<String> rows = new ArrayList<>();
        for (int row = 0; row < listView.getAdapter().getCount(); row++) {
            // Every row is built through the adapter with no recycled view, so rows outside the
            // visible area are counted too.
            View item = listView.getAdapter().getView(row, null, listView);
            rows.add(((TextView) item.findViewById(textId)).getText().toString());
        }
        return rows;
    }

    private static void click(Activity activity, int list, int row) {
        ListView listView = activity.findViewById(list);
        // performItemClick returns true only when an item click listener is set, so this also
        // checks that the list has one.
        assertTrue(listView.performItemClick(null, row, row));
    }

    private String storedStatus(String id) {
        // Opens its own helper, so it reads what the earlier click wrote to the file; the cursor
        // and the helper are both closed afterwards.
        try (l helper = new l(app); Cursor cursor = helper.getReadableDatabase()
                .rawQuery("SELECT status_prayers FROM prayers WHERE _id = ?", new String[]{id})) {
            // Assumes the id exists; for an unknown id the cursor has no row and getString throws.
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private float sp(TextView text) {
        // Example: at density 2 and font scale 1, 40 px divided by 2 px per sp gives 20 sp.
        return text.getTextSize() / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1,
                app.getResources().getDisplayMetrics());
    }
}
