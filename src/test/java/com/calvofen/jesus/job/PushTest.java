/*
 * Sends push messages to the app's messaging service and checks the notification it posts. deliver
 * turns key and value pairs into a messaging-event Intent and runs PaintFirebaseMessagingService
 * on it. posted then reads the shadow NotificationManager under NotifyManager's single
 * notification id. leaveApp marks the process as cached; a test that skips it expects the app to
 * count as foreground and post nothing. Replies are made by filling RemoteInput results into the
 * action's PendingIntent, and the JobIntentService that this starts is built and has
 * onHandleIntent called directly. message inflates the notification's RemoteViews to read the text
 * view's words and colour.
 */
package com.calvofen.jesus.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.UserActions.events;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.calvofen.config.RequestClient;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testutil.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import compat.NotifyManager;
import sun.moon.coloring.book.painting.R;
import testutil.AppDriver;

/** Push notifications: a message reaches the service, is shown, and takes an inline reply. */
@RunWith(AppTestRunner.class)
public class PushTest {

    @Test
    public void pushWhileAppRunsPostsNotificationWithText() {
        // The app runs to its home screen first, then leaves the foreground so the push may post.
        AppDriver.startToHome();
        leaveApp();
        deliver("t", "New <b>pictures</b> today");
        Notification notification = posted();
        // The HTML tags in the pushed text are gone from the shown message.
        assertEquals("New pictures today", message(notification).getText().toString());
        assertEquals(NotificationSettings.CHANNEL_ID, notification.getChannelId());
        assertNotNull(manager().getNotificationChannel(NotificationSettings.CHANNEL_ID));
        assertTrue(events().contains("notify_show"));
        // Android 12+: the tap intent is immutable, the reply intent mutable so the reply fills in.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        PendingIntent reply = NotificationCompat.getAction(notification, 0).getActionIntent();
        // Masking the flags leaves FLAG_MUTABLE only if it is set; sendReply's fill-in needs a
        // mutable intent to add the typed text.
        assertEquals(PendingIntent.FLAG_MUTABLE, shadowOf(reply).getFlags() & PendingIntent.FLAG_MUTABLE);

        // The reminder that the post queued arrives as the next push time's notification.
        ShadowLog.clear();
        // Runs every queued main-looper task, the delayed reminder included, without waiting for
        // its time.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // The slot depends on the clock when the test runs, so any of the three is accepted.
        String dot = shadowOf(posted().contentIntent).getSavedIntent().getStringExtra("dot");
        assertTrue(dot, Arrays.asList("morning", "afternoon", "night").contains(dot));
        // Exactly one arrival event, naming the slot the reposted notification carries.
        assertEquals(Collections.singletonList("notify_arrive " + dot), events().stream().filter(e -> e.startsWith("notify_arrive ")).collect(Collectors.toList()));
    }

    @Test
    public void replyThroughActionRepostsNotificationWithReply() throws Exception {
        leaveApp();
        deliver("t", "Hi");
        // sendReply returns the service intent the reply action started.
        Intent started = sendReply(posted(), "Lovely");
        assertEquals(JobIntentService.class.getName(), started.getComponent().getClassName());
        // The service is built and its handler called directly, without the job queue.
        Robolectric.buildService(JobIntentService.class, started).create().get().onHandleIntent(started);
        Notification reposted = posted();
        assertArrayEquals(new CharSequence[]{"Lovely"}, reposted.extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY));
        // The text comes from the notification posted for the push, kept from before the reply.
        assertEquals("Hi", message(reposted).getText().toString());
    }

    @Test
    public void replyWithoutTextPostsNothingAndWithoutCachedNotificationBuildsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobIntentService service = Robolectric.buildService(JobIntentService.class).create().get();
        // A comment action without reply results must post nothing.
        service.onHandleIntent(new Intent(app, JobIntentService.class).setAction("action.COMMENT"));
        assertNull(posted());

        // The process was restarted since the push: the reply builds its own social notification.
        Intent reply = new Intent(app, JobIntentService.class).setAction("action.COMMENT");
        Bundle results = new Bundle();
        results.putCharSequence("extra.COMMENT", "Again");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("extra.COMMENT").build()}, reply, results);
        service.onHandleIntent(reply);
        Notification notification = posted();
        assertEquals("social", notification.category);
        assertEquals(NotificationSettings.CHANNEL_ID, notification.getChannelId());
        assertArrayEquals(new CharSequence[]{"Again"}, notification.extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY));
        // The rebuilt notification carries its own reply action under the same result key, so the
        // user can reply again.
        assertEquals("extra.COMMENT", NotificationCompat.getAction(notification, 0).getRemoteInputs()[0].getResultKey());
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
    }

    @Test
    public void messageWithoutTextKeepsDefaultMessageInTheTimeColour() {
        leaveApp();
        // A push with only a time value: 20 selects the night slot and its colour, with the
        // default text.
        deliver("time", "20");
        Notification notification = posted();
        TextView message = message(notification);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notify_default_message), message.getText().toString());
        assertEquals(Color.parseColor("#3F51B5"), message.getCurrentTextColor());
        assertEquals("night", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("dot"));
        assertTrue(events().contains("notify_arrive night"));
    }

    @Test
    public void foregroundAppOrDisabledNotificationsShowNothing() {
        // Without leaveApp the process counts as foreground, so nothing is posted and a foreground
        // event is logged.
        deliver("t", "Hi");
        assertNull(posted());
        assertTrue(events().stream().anyMatch(e -> e.startsWith("notify_app_foreground ")));

        leaveApp();
        // With notifications switched off for the app, the push is dropped and notify_disable is
        // logged.
        shadowOf(manager()).setNotificationsEnabled(false);
        deliver("t", "Hi");
        assertNull(posted());
        assertTrue(events().contains("notify_disable"));
    }

    @Test
    public void imagePushShowsPictureAndColourAndFailedImageOrColourStillPosts() throws Exception {
        // The banner address must resolve for the image case; each test serves nothing by default.
        AppDriver.serveContent();
        leaveApp();
        // "u" carries an image address and "c" a colour written without a leading #; 00FF00 is
        // read as Color.GREEN.
        deliver("t", "Look", "u", RequestClient.baseUrl + "promo1/banner.png", "c", "00FF00");
        // The image is fetched off the main path, so posting is awaited.
        assertTrue(AppDriver.idleUntil(() -> posted() != null));
        TextView message = message(posted());
        assertEquals(Color.GREEN, message.getCurrentTextColor());
        // The image view sits next to the message text in the same parent layout.
        ImageView image = ((View) message.getParent()).findViewById(R.id.notify_image);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        manager().cancelAll();
        // The image fails to load, yet the text notification still posts.
        deliver("t", "Look", "u", RequestClient.baseUrl + "missing.png");
        assertTrue(AppDriver.idleUntil(() -> posted() != null));
        assertEquals("Look", message(posted()).getText().toString());

        // A colour a digit short is no colour: the picture's notification posts all the same.
        manager().cancelAll();
        deliver("t", "Again", "u", RequestClient.baseUrl + "promo1/banner.png", "c", "00FF0");
        assertTrue(AppDriver.idleUntil(() -> posted() != null));
        assertEquals("Again", message(posted()).getText().toString());
    }

    /** The user has left the app: its process is no longer in the foreground. */
    public static void leaveApp() {
        Context app = RuntimeEnvironment.getApplication();
        // A single process entry, this app's own pid marked cached, so the app no longer counts as
        // foreground.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    /** Delivers a push with the given data keys and values as the messaging transport would. */
    public static void deliver(String... data) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        // data alternates key and value, so its length must be even or data[i + 1] runs past the
        // end.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // Creates the service and starts it once with flags 0 and start id 1.
        Robolectric.buildService(PaintFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /** The app's posted notification, or null. */
    public static Notification posted() {
        // Null when nothing is posted under the app's notification id.
        return shadowOf(manager()).getNotification(NotifyManager.NOTIFICATION_ID);
    }

    /** Types a reply into the notification's reply action and sends it; returns the started service. */
    static Intent sendReply(Notification notification, String text) throws Exception {
        NotificationCompat.Action action = NotificationCompat.getAction(notification, 0);
        Intent fillIn = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence("extra.COMMENT", text);
        // Puts the typed text into fillIn under the action's RemoteInput keys; send merges fillIn
        // into the action's intent.
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), fillIn, results);
        Application app = RuntimeEnvironment.getApplication();
        action.getActionIntent().send(app, 0, fillIn);
        // The action's intent starts a service, which the shadow application records in place of
        // running it.
        return shadowOf(app).getNextStartedService();
    }

    static TextView message(Notification notification) {
        Context app = RuntimeEnvironment.getApplication();
        // Inflates the RemoteViews into a new view, with a FrameLayout as parent, so its text and
        // colour can be read.
        return notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notify_txt_message);
    }

    static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
