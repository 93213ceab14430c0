/*
 * Hosts the bottom-navigation shell of the member app, swapping one tab fragment at a time into
 * program_container. onCreate stores a default guest program in the session and inflates the
 * layout. When the network is available, it requests app config and waits for sessionReadyData to
 * emit true before opening the discover tab and installing the navigation listener; offline, it
 * installs the listener at once and opens the program tab. For logged-in users,
 * ClearLocalDataAction is handed to syncProgramRatings; it deletes and reloads paid programs,
 * loads feedback data and refreshes the inbox badge, which a local broadcast also refreshes
 * between onStart and onStop. The Companion keeps a static cooldown-video list that is filled from
 * the database only while it is empty.
 */
package com.almevik.trainnr.member.view.discover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import app.binding.ViewIds;
import app.data.dao.CooldownVideoDao;
import app.data.dao.CooldownVideoDaoImpl;
import app.data.dao.PaidProgramDaoContract;
import app.data.dao.PaidProgramDao;
import app.course.model.CoolDownVideo;
import app.course.model.Thumbnail;
import app.course.model.VideoManagement;
import support.messages.MessageNotification;
import app.data.request.AppConfigRequest;
import app.videocache.VideoCachingSettings;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.member.repo.FcmTokenRepository;
import app.member.repo.LoginRepository;
import app.member.repo.MessagingRepository;
import app.member.repo.PaymentsRepository;
import app.member.repo.ProgramFlagRepository;
import app.member.repo.VideoCachingRepository;
import app.api.VideoCacheConfigApi;
import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;
import app.sync.ProgramInfo;
import app.sync.ProgramLoader;
import app.base.ui.BaseActivity;
import app.base.ui.CooldownVideosObserver;
import app.base.ui.DownloadPrefsObserver;
import app.base.ui.ListSaveObserver;
import app.discover.CountriesObserver;
import app.discover.DiscoverFragment;
import app.discover.LandingScreenStateObserver;
import app.discover.NavigationItemListener;
import app.discover.ResetStateObserver;
import app.chat.ui.InboxFragment;
import app.calendar.MoreFragment;
import app.bradeto.BradeTo;
import app.program.list.TodayFragment;
import app.viewmodel.FeedbackOptionsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class LandingScreenActivity extends BaseActivity {
    /**
     * Starts as false, and the onCreate observer acts only on true. Until true is posted, no tab
     * is selected and NavigationItemListener is not installed.
     */
    public MutableLiveData<Boolean> sessionReadyData = new MutableLiveData<>(false);
    public static final LandingScreenActivity.Companion COMPANION = new LandingScreenActivity.Companion(null);
    /**
     * Shared by every instance in the process. getCoolDownVideoList fills it only while it is
     * empty, and addCoolDownVideos appends to it without checking for duplicates.
     */
    public static List<CoolDownVideo> coolDownVideoCache = new ArrayList<>();
    /**
     * Maps a view id to the View found for it. findCachedView creates it on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Registers the FCM token only when the stored token, the logged-in flag and the auth tokens
     * are all present. If any one is missing, it logs the session out instead.
     */
    public static final void routeAfterLaunch(LandingScreenActivity activity) {
        if (!TextUtils.isEmpty(SessionManager2.INSTANCE.getFcmToken()) && SessionManager2.INSTANCE.isLoggedIn()
                && !TextUtils.isEmpty(SessionManager2.INSTANCE.getAuthTokens())) {
            // observeForever has no lifecycle owner, so ResetStateObserver stays subscribed
            // whether or not this activity still exists.
            FcmTokenRepository.INSTANCE.registerFcmToken().observeForever(ResetStateObserver.INSTANCE);
        } else {
            SessionManager2.logout$default(SessionManager2.INSTANCE, false, null, 3);
        }
    }

    /**
     * Integer.parseInt rejects null, empty, decimal and out-of-range text. For example, "42" gives
     * 42, while "4.2" or "3000000000" gives -1. An input of "-1" also gives -1 and cannot be told
     * apart from a failure.
     */
    public static final int parseIntOrDefault(LandingScreenActivity activity, String value) {
        int result = -1;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            // not a number: -1 is returned
        }

        return result;
    }

    /**
     * Hides all five tab indicator bars, so that selectTab can then show exactly one.
     */
    public final void resetBottomBars() {
        View bar = this.findCachedView(ViewIds.today_bar);
        ViewUtils.invisible(bar);
        bar = this.findCachedView(ViewIds.discover_bar);
        ViewUtils.invisible(bar);
        bar = this.findCachedView(ViewIds.program_bar);
        ViewUtils.invisible(bar);
        bar = this.findCachedView(ViewIds.more_bar);
        ViewUtils.invisible(bar);
        bar = this.findCachedView(ViewIds.inbox_bar);
        ViewUtils.invisible(bar);
    }

    /**
     * Only starts a payment-card fetch whose result goes to CountriesObserver. observeForever
     * keeps that observer attached independently of this activity's lifecycle.
     */
    public static final void clearSession(LandingScreenActivity activity) {
        PaymentsRepository.INSTANCE.fetchPaymentCards().observeForever(CountriesObserver.INSTANCE);
    }

    /**
     * Used by the offline navigation listener. The returned boolean tells BottomNavigationView
     * whether to mark the tapped item as selected.
     */
    public static final boolean onMenuItemSelected(LandingScreenActivity activity, int itemId) {
        return activity.selectTab(itemId);
    }

    /**
     * Each handled branch hides all the bars, shows its own bar and replaces the container's
     * fragment with a new instance tagged by its class's simple name; notificationReceiver looks
     * fragments up by that tag. Inbox, program and today require login. A logged-out tap instead
     * shows the bottom sheet dialog and returns false, so the previous item stays selected.
     * Unknown ids return true and change nothing.
     */
    public final boolean selectTab(int itemId) {
        boolean handled;
        View bar;
        FragmentTransaction transaction;
        switch (itemId) {
            case R.id.discover:
                this.resetBottomBars();
                bar = this.findCachedView(ViewIds.discover_bar);
                ViewUtils.show(bar);
                DiscoverFragment discoverFragment = new DiscoverFragment();
                transaction = this.getSupportFragmentManager().beginTransaction();
                // Every tap builds a new fragment, so reselecting the current tab still recreates
                // it and discards its state.
                transaction.replace(R.id.program_container, discoverFragment, DiscoverFragment.class.getSimpleName());
                transaction.commit();
                handled = true;
                break;
            case R.id.inbox:
                if (SessionManager2.INSTANCE.isLoggedIn()) {
                    this.resetBottomBars();
                    bar = this.findCachedView(ViewIds.inbox_bar);
                    ViewUtils.show(bar);
                    InboxFragment inboxFragment = new InboxFragment();
                    transaction = this.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.program_container, inboxFragment, InboxFragment.class.getSimpleName());
                    transaction.commit();
                    handled = true;
                    break;
                }

                // Returning false keeps the navigation view on the previously selected item while
                // the bottom sheet is showing.
                this.getBottomSheetDialog().show();
                handled = false;
                break;
            case R.id.more:
                this.resetBottomBars();
                bar = this.findCachedView(ViewIds.more_bar);
                ViewUtils.show(bar);
                MoreFragment moreFragment = new MoreFragment();
                transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.program_container, moreFragment, MoreFragment.class.getSimpleName());
                transaction.commit();
                handled = true;
                break;
            case R.id.program:
                if (SessionManager2.INSTANCE.isLoggedIn()) {
                    this.resetBottomBars();
                    bar = this.findCachedView(ViewIds.program_bar);
                    ViewUtils.show(bar);
                    BradeTo bradeToFragment = new BradeTo();
                    transaction = this.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.program_container, bradeToFragment, BradeTo.class.getSimpleName());
                    transaction.commit();
                    handled = true;
                    break;
                }

                this.getBottomSheetDialog().show();
                handled = false;
                break;
            case R.id.today:
                if (SessionManager2.INSTANCE.isLoggedIn()) {
                    this.resetBottomBars();
                    bar = this.findCachedView(ViewIds.today_bar);
                    ViewUtils.show(bar);
                    TodayFragment todayFragment = new TodayFragment();
                    transaction = this.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.program_container, todayFragment, TodayFragment.class.getSimpleName());
                    transaction.commit();
                    handled = true;
                    break;
                }

                this.getBottomSheetDialog().show();
                handled = false;
                break;
            default:
                // Unknown ids report true without swapping any fragment or bar.
                handled = true;
        }

        return handled;
    }

    /**
     * Loads the notification summary through ApiLoader and observes it with this activity as
     * owner, so updates stop once the activity is destroyed. Each call adds one more observer.
     */
    public final void observeInboxBadge() {
        MessagingRepository messagingRepository = MessagingRepository.INSTANCE;
        ApiLoader.Companion.load$default(ApiLoader.Companion, messagingRepository.getMessagingRequests().getNotifications(),
                MessageNotification.class, null, null, 12).observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource result = (Resource) value;
                // The badge changes only when the status is the enum's first constant. Any other
                // status leaves the badge exactly as it was.
                if (result.status.ordinal() == 0) {
                    Object data = result.data;
                    if (data != null) {
                        MessageNotification notification = (MessageNotification) data;
                        Integer count = null;
                        Integer unreadCount = notification.unreadConversationCount;
                        // When the unread count is positive, the inbox badge is given its
                        // background, white text and the count; for example, 3 shows a badge
                        // reading 3. When the count is 0 or the data is null, the badge is
                        // removed.
                        if (unreadCount > 0) {
                            BadgeDrawable badge = ((BottomNavigationView) LandingScreenActivity.this.findCachedView(ViewIds.bottom_nav_bar)).getOrCreateBadge(R.id.inbox);
                            badge.setBackgroundColor(ContextCompat.getColor(LandingScreenActivity.this, R.color.notification_badge_bg));
                            BadgeDrawable unreadConversation = ((BottomNavigationView) LandingScreenActivity.this.findCachedView(ViewIds.bottom_nav_bar)).getOrCreateBadge(R.id.inbox);
                            unreadConversation.setBadgeTextColor(LandingScreenActivity.this.getColor(R.color.white));
                            unreadConversation = ((BottomNavigationView) LandingScreenActivity.this.findCachedView(ViewIds.bottom_nav_bar)).getOrCreateBadge(R.id.inbox);
                            // result.data is the same object read above, so the number shown
                            // equals unreadCount.
                            MessageNotification latest = (MessageNotification) result.data;
                            if (latest != null) {
                                count = latest.unreadConversationCount;
                            }
                            unreadConversation.setNumber(count);
                            return;
                        }
                    }

                    ((BottomNavigationView) LandingScreenActivity.this.findCachedView(ViewIds.bottom_nav_bar)).removeBadge(R.id.inbox);
                }

            }
        });
    }

    /**
     * When online and a tab other than discover is selected, back returns to discover instead of
     * leaving the app. Offline, or when already on discover, it asks the user to confirm exiting.
     */
    @Override
    public void onBackPressed() {
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            BottomNavigationView navigationView = (BottomNavigationView) this.findCachedView(ViewIds.bottom_nav_bar);
            if (navigationView.getSelectedItemId() != R.id.discover) {
                navigationView = (BottomNavigationView) this.findCachedView(ViewIds.bottom_nav_bar);
                navigationView.setSelectedItemId(R.id.discover);
                this.selectTab(R.id.discover);
                return;
            }
        }

        // ExitDialogAction is the action handed to the popup. It logs the end screen and then
        // performs the default back press.
        showConfirmationPopup(false, "", "Are you sure you want to exit?", new ExitDialogAction(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so each launch begins with a guest ProgramInfo whose id is
        // -1, serialized to JSON with Gson.
        SessionManager2.INSTANCE.setGuestProgramData(GsonInstrumentation.toJson(new Gson(), new ProgramInfo(-1, "", false, false, false, null)));
        super.onCreate(savedInstanceState);
        // The layout must be set before resetBottomBars or any findCachedView call; before that,
        // findViewById returns null.
        this.setContentView(R.layout.bottom_navigation);
        this.resetBottomBars();
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            // The request carries the app version, the device model and device name, the OS
            // release and a UUID generated again on each onCreate. LandingScreenStateObserver
            // receives the response.
            LoginRepository.INSTANCE.fetchAppConfig(new AppConfigRequest(this.getAppVersion(), Build.MODEL, Build.DEVICE, "Android", Build.VERSION.RELEASE, UUID.randomUUID().toString(), null, null, 192)).observe(this, new LandingScreenStateObserver<>(this));
            this.sessionReadyData.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean it) {
                    // The discover tab is selected before NavigationItemListener is attached, so
                    // this first selection is made by the direct selectTab call.
                    if (it) {
                        BottomNavigationView navigationView = (BottomNavigationView) LandingScreenActivity.this.findCachedView(ViewIds.bottom_nav_bar);
                        navigationView.setSelectedItemId(R.id.discover);
                        LandingScreenActivity.this.selectTab(R.id.discover);
                        ((BottomNavigationView) LandingScreenActivity.this.findCachedView(ViewIds.bottom_nav_bar))
                                .setOnNavigationItemSelectedListener(new NavigationItemListener(LandingScreenActivity.this));
                    }

                }
            });
            // The login check, the video cache settings and the rating sync run only for logged-in
            // users. Guests get the config request and the tab setup only.
            if (SessionManager2.INSTANCE.isLoggedIn()) {
                LoginRepository.INSTANCE.checkLoginStatus().observe(this, new CooldownVideosObserver<>(this));
                // The video cache config API comes from VideoCachingRepository's lazy delegate.
                // DownloadPrefsObserver receives the loaded VideoCachingSettings.
                ApiLoader.Companion.load$default(ApiLoader.Companion,
                        ((VideoCacheConfigApi) VideoCachingRepository.videoCachingRequestsLazy.getValue(VideoCachingRepository.requestDelegates[0])).getVideoCacheConfig(),
                        VideoCachingSettings.class, null, null, 12).observe(this, new DownloadPrefsObserver<>(this));
                // ClearLocalDataAction holds the local data refresh steps that syncProgramRatings
                // is given to run.
                this.syncProgramRatings(new LandingScreenActivity.ClearLocalDataAction());
            }
        } else {
            ((BottomNavigationView) findCachedView(ViewIds.bottom_nav_bar))
                    .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                        @Override
                        public final boolean onNavigationItemSelected(MenuItem menuItem) {
                            return LandingScreenActivity.onMenuItemSelected(LandingScreenActivity.this, menuItem.getItemId());
                        }
                    });

            BottomNavigationView navigationView = (BottomNavigationView) LandingScreenActivity.this.findCachedView(ViewIds.bottom_nav_bar);
            // The program tab requires login, so a guest who opens the app offline gets the bottom
            // sheet dialog from selectTab instead of a fragment.
            navigationView.setSelectedItemId(R.id.program);
            LandingScreenActivity.this.selectTab(R.id.program);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the analytics user id follows login changes. An auth user id of
        // -1 is reported as guest_user.
        FirebaseAnalytics.getInstance(this).setUserId(SessionManager2.INSTANCE.getAuthUserId() != -1 ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId()) : "guest_user");
    }

    /**
     * Logs an end_screen event with the user id, or guest_user when the id is -1, and fixed
     * program_id and program_name values.
     */
    public static final void logEndScreen(LandingScreenActivity activity) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("userId", SessionManager2.INSTANCE.getAuthUserId() != -1 ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId()) : "guest_user");
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        firebaseAnalytics.logEvent("end_screen", builder.getBundle());
    }

    /**
     * Reaches BaseActivity's back handling through superOnBackPressed, skipping this class's
     * override. Calling onBackPressed here would show the exit popup again.
     */
    public static final void performDefaultBackPress(LandingScreenActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so badge and inbox
        // refreshes happen only while the activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.notificationReceiver, new IntentFilter("Firebase.fcm.notification.MyData"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.notificationReceiver);
    }

    /**
     * On each local notification broadcast, re-queries the badge count. If an InboxFragment was
     * added under its class-name tag by selectTab, it also reloads its conversations.
     */
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LandingScreenActivity activity = LandingScreenActivity.this;
            activity.observeInboxBadge();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            new InboxFragment();
            // The instanceof check also guards against null, so nothing happens when the inbox tab
            // has not been opened.
            Fragment frgmentToShow = supportFragmentManager.findFragmentByTag(InboxFragment.class.getSimpleName());
            if (frgmentToShow != null && frgmentToShow instanceof InboxFragment) {
                ((InboxFragment) frgmentToShow).reloadConversations();
            }

        }
    };

    /**
     * Lookups use the boxed view id as the key. A null result is stored, but the next call sees
     * null and queries findViewById again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Caches the user's paid programs (and their content) for offline use.
     */
    public final void loadPaidPrograms() {
        new ProgramLoader(this).syncPaidProgram();
    }

    /**
     * Lets the static performDefaultBackPress invoke the superclass implementation, which outer
     * code cannot call directly.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Holds the static helpers. The constructor argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        // area program screen: the program screen loads a member's subscription state only while
        // no offline progress waits for upload
        /** The ids of the programs whose offline progress (programsync) is not yet uploaded. */
        public final List<Long> getPendingPrograms(Context context) {
            // Reads every programId from programsync synchronously on the calling thread. The
            // try-with-resources closes the cursor, and an empty table gives an empty list.
            List<Long> ids = new ArrayList<>();
            app.data.dao.ProgramSyncDaoImpl dao = (app.data.dao.ProgramSyncDaoImpl) AlmevikDatabase.Companion.getInstance(context).programSyncDao();
            try (Cursor cursor = dao.__db.query(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT programId FROM programsync"))) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            }
            return ids;
        }

        /**
         * Returns the cached list whenever it is non-empty. An empty table leaves the cache empty,
         * so the next call queries the database again.
         */
        public final List<CoolDownVideo> getCoolDownVideoList(Context context) {
            if (LandingScreenActivity.coolDownVideoCache.isEmpty()) {
                CooldownVideoDao cooldownVideoDao = AlmevikDatabase.Companion.getInstance(context).cooldownVideoDao();
                ArrayList<CoolDownVideo> list;
                if (cooldownVideoDao != null) {
                    // Reads every row of the cooldownvideo table
                    CooldownVideoDaoImpl daoImpl = (CooldownVideoDaoImpl) cooldownVideoDao;
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cooldownvideo", 0);
                    daoImpl.database.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
                    try {
                        int workoutRestVideoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutRestVideoId");
                        int restTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "restTime");
                        int restDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "restDuration");
                        int videoManagementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoManagementId");
                        int uploadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadStatus");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int s3UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s3Url");
                        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                        int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
                        // Presizes the list to the number of rows in the cursor.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int workoutRestVideoId = cursor.getInt(workoutRestVideoIdIndex);
                            int restTime = cursor.getInt(restTimeIndex);
                            String restDuration = cursor.getString(restDurationIndex);
                            VideoManagement videoManagement;
                            // Follows Room's embedded-object rule: when every VideoManagement
                            // column is null, the field is null. For example, a row holding only
                            // workoutRestVideoId, restTime and restDuration yields a CoolDownVideo
                            // with no videoManagement. If even one of these columns has a value,
                            // the object is built, and the other null integer columns read as 0.
                            if (cursor.isNull(videoManagementIdIndex) && cursor.isNull(uploadStatusIndex) && cursor.isNull(titleIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(urlIndex) && cursor.isNull(s3UrlIndex)
                                    && cursor.isNull(durationIndex) && cursor.isNull(imageIdIndex) && cursor.isNull(imagePathIndex)) {
                                videoManagement = null;
                            } else {
                                int videoManagementId = cursor.getInt(videoManagementIdIndex);
                                String uploadStatus = cursor.getString(uploadStatusIndex);
                                String title = cursor.getString(titleIndex);
                                String description = cursor.getString(descriptionIndex);
                                String url = cursor.getString(urlIndex);
                                String s3Url = cursor.getString(s3UrlIndex);
                                int duration = cursor.getInt(durationIndex);
                                Thumbnail thumbnail;
                                // Applies the same rule one level down: a thumbnail is built only
                                // when imageId or imagePath is non-null.
                                if (cursor.isNull(imageIdIndex) && cursor.isNull(imagePathIndex)) {
                                    thumbnail = null;
                                } else {
                                    int imageId = cursor.getInt(imageIdIndex);
                                    String imagePath = cursor.getString(imagePathIndex);
                                    thumbnail = new Thumbnail(imageId, imagePath);
                                }
                                videoManagement = new VideoManagement(videoManagementId, uploadStatus, title, description, url, s3Url, duration, thumbnail);
                            }
                            list.add(new CoolDownVideo(workoutRestVideoId, restTime, restDuration, videoManagement));
                        }
                    } finally {
                        // Closing the cursor and releasing the pooled query happen even if a
                        // column lookup throws for a missing column.
                        cursor.close();
                        query.release();
                    }
                } else {
                    list = null;
                }
                // Replaces the cache with a new list, dropping whatever reference was held before.
                LandingScreenActivity.coolDownVideoCache = list;
            }

            return LandingScreenActivity.coolDownVideoCache;
        }

        /**
         * If this runs before the first getCoolDownVideoList call, the cache becomes non-empty,
         * and the database read is skipped from then on.
         */
        public final void addCoolDownVideos(List<CoolDownVideo> coolDownVideoList) {
            LandingScreenActivity.coolDownVideoCache.addAll(coolDownVideoList);
        }
    }

    /**
     * Logs the end_screen event before the default back press, so the event is recorded before the
     * activity finishes.
     */
    private final class ExitDialogAction extends Lambda implements Function0 {
        ExitDialogAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            LandingScreenActivity.logEndScreen(LandingScreenActivity.this);
            LandingScreenActivity.performDefaultBackPress(LandingScreenActivity.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * Clears and reloads local data in a fixed order: it fetches payment cards, refreshes the
     * inbox badge and checks the session. It then empties the paid-program table and syncs it
     * again, and finally loads the feedback reasons, discard reasons and feedback types.
     */
    private final class ClearLocalDataAction extends Lambda implements Function0 {
        ClearLocalDataAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            LandingScreenActivity.clearSession(LandingScreenActivity.this);
            LandingScreenActivity.this.observeInboxBadge();
            LandingScreenActivity.this.checkSessionState(false, false, null);
            // The database comes from BaseActivity and is null-checked, so the delete is skipped
            // when it is absent and the reloads still run.
            AlmevikDatabase almevikDatabase = LandingScreenActivity.this.database;
            if (almevikDatabase != null) {
                PaidProgramDaoContract paidProgramDao = almevikDatabase.paidProgramDao();
                if (paidProgramDao != null) {
                    // Runs the DAO's shared statement inside a transaction
                    PaidProgramDao daoImpl = (PaidProgramDao) paidProgramDao;
                    daoImpl.db.assertNotSuspendingTransaction();
                    // The shared statement is acquired once and released in the finally block.
                    // setTransactionSuccessful is reached only when the delete does not throw;
                    // otherwise endTransaction rolls it back.
                    SupportSQLiteStatement statement = daoImpl.deleteAllStatement.acquire();
                    daoImpl.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        daoImpl.db.setTransactionSuccessful();
                    } finally {
                        daoImpl.db.endTransaction();
                        daoImpl.deleteAllStatement.release(statement);
                    }
                }
            }

            // Starts after the delete, so the sync begins from an empty paid-program table rather
            // than mixing with old rows.
            LandingScreenActivity.this.loadPaidPrograms();
            LandingScreenActivity activity = LandingScreenActivity.this;
            // Feedback reasons are observed with this activity as owner and stored by
            // ListSaveObserver. A new FeedbackOptionsViewModel then loads the discard reasons and
            // feedback types.
            ProgramFlagRepository.INSTANCE.fetchFeedbackReasons(activity).observe(activity, new ListSaveObserver<>(activity));
            FeedbackOptionsViewModel feedbackOptionsViewModel = new FeedbackOptionsViewModel();
            feedbackOptionsViewModel.loadDiscardReasons(LandingScreenActivity.this);
            feedbackOptionsViewModel.loadFeedbackTypes(LandingScreenActivity.this);
            return Unit.INSTANCE;
        }
    }
}
