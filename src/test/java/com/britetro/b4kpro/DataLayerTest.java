/*
 * Robolectric tests of the data layer, using view models built the way an activity gets them.
 * setUp empties the shared database and pulls the ActivityState factory out of an injected
 * MainActivity by reflection. Writes run on background threads and reads arrive as LiveData, so
 * each check goes through await, which observes and pumps the main looper until a predicate holds.
 * The last test builds a separate component with an overridden DatabaseModule to check which
 * Application the database provider receives.
 */
package com.britetro.b4kpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.britetro.b4kpro.activities.MainActivity;
import com.britetro.b4kpro.database.AppDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.di.DatabaseModule;
import injection.AppComponentImpl;
import itemsettings.LockSettingsViewModel;
import live.LiveChannelViewModel;
import models.Channel;
import models.ChannelPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewmodel.ActivityState;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * A fresh factory is set before each test, so view models never carry over between tests.
     */
    private ActivityState factory;

    @Before
    public void setUp() throws Exception {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        // The database is a process-wide singleton: start each test from empty tables.
        AppDatabase.getInstance(app).clearAllTables();
        // The view-model factory comes from the running app's component, as an activity gets it.
        factory = factory(app);
    }

    @Test
    public void refreshReplacesTheStoredList() {
        // Refreshing with a second list must replace the first, not merge with it: B disappears
        // and C appears.
        LiveChannelViewModel channels = factory.create(LiveChannelViewModel.class);
        channels.insertAll(Arrays.asList(channel(1, "A", "10", false), channel(2, "B", "10", false)));
        // Waiting for both first-batch channels ensures the first write has landed before the
        // second is queued.
        await(categoryChannels(channels, "10"), l -> l.size() == 2);
        channels.insertAll(Arrays.asList(channel(1, "A", "10", false), channel(3, "C", "10", false)));
        channels.loadAllChannels();
        // The predicate waits for C, so the assert sees the list after the second write rather
        // than the earlier one.
        assertEquals(Arrays.asList("A", "C"), names(await(channels.getAllChannels(), l -> names(l).contains("C"))));
    }

    @Test
    public void savedPreferenceReplacesTheOneWithSameIdAndTypeAndCountsOnlyThose() {
        // The preference checks call countFavorites right after each save, without await.
        LockSettingsViewModel preferences = factory.create(LockSettingsViewModel.class);
        preferences.savePreference(new ChannelPreference("7", 0, true, false, 3));
        preferences.savePreference(new ChannelPreference("7", 0, true, false, 4));
        preferences.savePreference(new ChannelPreference("8", 0, true, false, 3));
        // Only one preference has id "7" and type 3, even though "7" was also saved with type 4.
        assertEquals(1, preferences.countFavorites("7", 3));

        ChannelPreference removed = new ChannelPreference("7", 0, true, true, 3);
        // Saving a preference marked inactive for "7" and type 3 drops its count to 0 and leaves
        // the type-4 one untouched.
        removed.setActive(false);
        preferences.savePreference(removed);
        assertEquals(0, preferences.countFavorites("7", 3));
        assertEquals(1, preferences.countFavorites("7", 4));

        // Type 3 holds the entries for "7" and "8", so the list settles at two. The order is not
        // assumed, so "7" is picked out by id.
        preferences.setItemType(3);
        List<ChannelPreference> movies = await(preferences.getPreferences(), l -> l.size() == 2);
        ChannelPreference seven = movies.get(0).getItemId().equals("7") ? movies.get(0) : movies.get(1);
        assertFalse(seven.isFavorite());
        assertTrue(seven.isLocked());
    }

    @Test
    public void componentTakesTheDatabaseFromTheModuleItIsGiven() throws Exception {
        List<Application> asked = new ArrayList<>();
        // The subclass records every Application passed to provideAppDatabase and then defers to
        // the real provider.
        DatabaseModule module = new DatabaseModule() {
            @Override
            public AppDatabase provideAppDatabase(Application context) {
                asked.add(context);
                return super.provideAppDatabase(context);
            }
        };
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        // A bare instance that only receives injection; the component itself is built from the
        // running app.
        QuickPlayerApp injected = new QuickPlayerApp();
        AppComponentImpl.builder().application(app).appModule(module).build().inject(injected);
        factory(injected).create(LiveChannelViewModel.class);
        // The list must hold exactly the running app, once, and not the bare instance that was
        // injected.
        assertEquals(Arrays.asList(app), asked);
    }

    /**
     * viewModelFactory is read by reflection after injection, so renaming the field makes this
     * throw NoSuchFieldException.
     */
    private static ActivityState factory(QuickPlayerApp app) throws Exception {
        MainActivity activity = new MainActivity();
        app.activityInjector().inject(activity);
        Field field = MainActivity.class.getDeclaredField("viewModelFactory");
        field.setAccessible(true);
        return (ActivityState) field.get(activity);
    }

    private static LiveData<List<Channel>> categoryChannels(LiveChannelViewModel channels, String categoryId) {
        // The load call comes before the getter, so the returned LiveData already has a category
        // to query.
        channels.loadCategoryChannels(categoryId);
        return channels.getCategoryChannels();
    }

    // Observes until the value passes the check (writes and queries run on background threads).
    private static <T> T await(LiveData<T> data, Predicate<T> done) {
        // A one-slot list lets the observer lambda write the latest value. It starts at null,
        // which counts as "nothing yet".
        final List<T> last = new ArrayList<>(Arrays.asList((T) null));
        Observer<T> observer = value -> last.set(0, value);
        data.observeForever(observer);
        // The loop stops when the check passes or after 500 rounds of about 10 ms each, roughly 5
        // seconds. On a timeout, the last value is still returned so the caller's assert can
        // report it.
        for (int i = 0; i < 500 && (last.get(0) == null || !done.test(last.get(0))); i++) {
            // Runs tasks posted to the main looper, which is how LiveData values from background
            // queries reach the observer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The observer is removed so a later await on the same LiveData does not keep feeding this
        // one's slot.
        data.removeObserver(observer);
        return last.get(0);
    }

    private static Channel channel(int streamId, String name, String categoryId, boolean favorite) {
        Channel channel = new Channel();
        channel.setStreamId(streamId);
        channel.setName(name);
        channel.setCategoryId(categoryId);
        channel.setFavorite(favorite);
        return channel;
    }

    /**
     * Keeps the query's order, so tests can compare the exact sequence of names.
     */
    private static List<String> names(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel channel : channels) names.add(channel.getName());
        return names;
    }
}
