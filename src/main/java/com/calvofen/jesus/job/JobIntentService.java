/*
 * Handles the inline reply typed into the push notification and posts that notification again with
 * the reply shown. onHandleIntent reads the reply text and reuses the builder cached in
 * NotificationHolder. If no builder is cached, it builds a big-picture notification, caches it,
 * and then reposts with the reply as remote input history. createReplyAction builds the reply
 * action that both this service and PushNotifier attach, and from API 24 it routes replies back
 * here. Intents are processed on IntentService's worker thread, one at a time.
 */
package com.calvofen.jesus.job;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import com.calvofen.jesus.Launcher;

import java.util.ArrayList;

import sun.moon.coloring.book.painting.R;

import compat.NotifyManager;
import notifications.NotificationHolder;

public class JobIntentService extends IntentService {

    /** Android 12 and later require a PendingIntent to state whether it may be filled in. */
    static final int IMMUTABLE = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;

    public JobIntentService() {
        // The string names the IntentService worker thread on which onHandleIntent runs.
        super("BigPictureSocialIntentService");
    }

    @Override public final void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Only the reply action is handled; a null intent or any other action does nothing.
            if ("action.COMMENT".equals(action)) {
                CharSequence reply;
                // getResultsFromIntent gives null when the intent carries no remote input results;
                // then reply stays null and nothing is posted.
                Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
                if (remoteInput != null) {
                    reply = remoteInput.getCharSequence("extra.COMMENT");
                } else {
                    reply = null;
                }
                Context context = getApplicationContext();
                if (reply != null) {
                    // PushNotifier.showNotification stores here the builder of the notification it
                    // posted, so reusing it keeps that content and only adds the reply.
                    NotificationCompat.Builder builder = NotificationHolder.builder;
                    // When no builder is cached, a big-picture notification is built from a config
                    // with empty title and text and cached, so later replies reuse it.
                    if (builder == null) {
                        NotificationSettings.NotificationConfig config = NotificationSettings.createConfig("", "");
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();

                        // decodeResource returns null when the resource can't be decoded; the
                        // style picture is then left empty.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), config.iconRes);
                        style.bigPicture(bitmap);

                        // Apply config
                        style.setBigContentTitle(config.title);
                        style.setSummaryText(config.text);

                        Intent replyIntent = new Intent(this, Launcher.class);
                        // Collect the launcher's parent activity chain
                        ArrayList<Intent> parentStack = new ArrayList<Intent>();
                        ComponentName componentName = new ComponentName(this, Launcher.class);
                        // size is 0 here, so each parent found is inserted at the front: the list
                        // runs from the top ancestor down, and the launcher intent is appended
                        // last.
                        int size = parentStack.size();
                        try {
                            Intent parent = NavUtils.getParentActivityIntent(this, componentName);
                            while (parent != null) {
                                parentStack.add(size, parent);
                                parent = NavUtils.getParentActivityIntent(this, parent.getComponent());
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                            // A parent named in the manifest that cannot be resolved propagates
                            // out of onHandleIntent as an IllegalArgumentException.
                            throw new IllegalArgumentException(e);
                        }
                        parentStack.add(replyIntent);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one launcher
                        // PendingIntent and replaces its extras on each call.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | IMMUTABLE);

                        NotificationCompat.Action replyAction = createReplyAction(this, config.choices);

                        // createChannel registers the channel before the builder refers to its id.
                        builder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannelHelper.createChannel(this, config));
                        NotificationHolder.builder = builder;
                        builder.setStyle(style);
                        builder.setContentTitle(config.contentTitle);
                        builder.setContentText(config.contentText);
                        builder.setSmallIcon(R.mipmap.logo);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                        builder.setContentIntent(resultPendingIntent);
                        builder.setColor(getResources().getColor(R.color.black_grey));
                        builder.addAction(replyAction);
                        builder.setCategory("social");
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
                        for (String tag : config.tags) {
                            if (tag != null && !tag.isEmpty()) {
                                builder.addPerson(tag);
                            }
                        }
                    }

                    // Adds the input history.
                    builder.setRemoteInputHistory(new CharSequence[]{reply});

                    // Rebuild the cached notification with the new reply and post it again.
                    android.app.Notification notification = builder.build();
                    new NotifyManager(context).post(notification);
                }
            }
        }
    }

    /**
     * The inline reply action of the push notification. From API 24 the reply comes back to this
     * service as "action.COMMENT" with its text under "extra.COMMENT"; older versions open the
     * launcher instead.
     */
    public static NotificationCompat.Action createReplyAction(Context context, CharSequence[] choices) {
        // The action's title and the reply field's hint both come from R.string.loading.
        CharSequence replyLabel = context.getString(R.string.loading);
        Bundle resultExtras = new Bundle();
        // The config's preset choices are offered as quick replies next to free text, and the
        // result is stored under the key that onHandleIntent reads.
        RemoteInput replyRemoteInput = new RemoteInput.Builder("extra.COMMENT").setLabel(replyLabel)
                .setChoices(choices).setAllowFreeFormInput(true).addExtras(resultExtras).build();
        PendingIntent actionIntent;
        if (Build.VERSION.SDK_INT >= 24) {
            Intent intent = new Intent(context, JobIntentService.class);
            intent.setAction("action.COMMENT");
            // The system writes the reply into this intent, so it must stay mutable.
            actionIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0));
        } else {
            actionIntent = PendingIntent.getActivity(context, 0, new Intent(context, Launcher.class), PendingIntent.FLAG_UPDATE_CURRENT | IMMUTABLE);
        }

        // Create the reply action and add the remote input
        IconCompat icon = IconCompat.createWithResource(context, R.mipmap.logo);
        // Semantic action 0 is SEMANTIC_ACTION_NONE. Allowing generated replies lets the system
        // suggest its own answers.
        return new NotificationCompat.Action.Builder(icon, replyLabel, actionIntent).addRemoteInput(replyRemoteInput)
                .setAllowGeneratedReplies(true).setSemanticAction(0).setShowsUserInterface(true).setContextual(false).build();
    }
}
