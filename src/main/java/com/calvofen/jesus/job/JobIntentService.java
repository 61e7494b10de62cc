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

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.calvofen.jesus.Launcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import sun.moon.coloring.book.painting.R;

import compat.NotifyManager;
import compat.ParentIntents;
import compat.ReplyInput;
import notifications.NotificationHolder;

/**
 * Posts the reply sent from the notification's inline reply action. Only an "action.COMMENT"
 * intent whose results carry a non-null "extra.COMMENT" leads to a post; anything else is ignored.
 */
public class JobIntentService extends IntentService {

    public JobIntentService() {
        super("BigPictureSocialIntentService");
    }

    @Override public final void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("action.COMMENT".equals(action)) {
                CharSequence reply;
                // A missing results bundle or key leaves reply null, so nothing is posted.
                Bundle remoteInput = ReplyInput.Helper.getResults(intent);
                if (remoteInput != null) {
                    reply = remoteInput.getCharSequence("extra.COMMENT");
                } else {
                    reply = null;
                }
                Context context = getApplicationContext();
                if (reply != null) {
                    NotificationCompat.Builder builder = NotificationHolder.builder;
                    // The builder is shared through NotificationHolder. It is built here only when
                    // none is cached, from the config for empty strings, and then cached for later
                    // replies.
                    if (builder == null) {
                        ParsingErrorHandler.NotificationConfig config = ParsingErrorHandler.createConfig("", "");
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();

                        // decodeResource returns null when the resource can't be decoded; the
                        // style icon is then left null.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), config.iconRes);
                        IconCompat iconCompat;
                        if (bitmap == null) {
                            iconCompat = null;
                        } else {
                            iconCompat = new IconCompat(IconCompat.TYPE_BITMAP);
                            iconCompat.b = bitmap;
                        }
                        style.e = iconCompat;

                        // Apply config
                        style.b = NotificationCompat.Builder.limitCharSequenceLength(config.title);
                        style.c = NotificationCompat.Builder.limitCharSequenceLength(config.text);
                        style.d = true;

                        Intent replyIntent = new Intent(this, Launcher.class);
                        // Collect the launcher's parent activity chain
                        ArrayList<Intent> arrayList = new ArrayList<Intent>();
                        ComponentName componentName = new ComponentName(this, Launcher.class);
                        // size is read while the list is still empty, so it is 0 and every parent
                        // is inserted at the front. For Launcher → A → B the list ends as [B, A,
                        // Launcher intent].
                        int size = arrayList.size();
                        try {
                            Intent parent = ParentIntents.getParentIntent(this, componentName);
                            while (parent != null) {
                                arrayList.add(size, parent);
                                parent = ParentIntents.getParentIntent(this, parent.getComponent());
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                            // A broken parent entry ends the whole reply with this exception; no
                            // notification is posted.
                            throw new IllegalArgumentException(e);
                        }
                        arrayList.add(replyIntent);
                        // Request code 0 with FLAG_UPDATE_CURRENT makes a matching earlier
                        // PendingIntent take this intent's extras.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        CharSequence replyLabel = getString(R.string.loading);
                        Set<String> dataTypes = new HashSet<String>();
                        Bundle resultExtras = new Bundle();
                        ReplyInput replyRemoteInput = new ReplyInput("extra.COMMENT", replyLabel, config.choices, true, 0, resultExtras, dataTypes);
                        PendingIntent actionIntent;
                        // From API 24 the reply goes back to this service so it can be answered in
                        // place. Older versions fall back to opening the launcher.
                        if (Build.VERSION.SDK_INT >= 24) {
                            // The incoming intent is no longer read, so reusing the variable is
                            // harmless.
                            intent = new Intent(this, JobIntentService.class);
                            intent.setAction("action.COMMENT");
                            actionIntent = PendingIntent.getService(this, 0, intent, 0);
                        } else {
                            actionIntent = resultPendingIntent;
                        }

                        // Create the reply action and add the remote input
                        IconCompat goo = IconCompat.b("", R.mipmap.logo);
                        Bundle extras = new Bundle();
                        CharSequence actionTitle = NotificationCompat.Builder.limitCharSequenceLength(replyLabel);
                        ArrayList<ReplyInput> inputs = new ArrayList<ReplyInput>();
                        inputs.add(replyRemoteInput);
                        // Split the inputs into data-only ones and regular ones
                        ArrayList<ReplyInput> dataOnlyInputs = new ArrayList<ReplyInput>();
                        ArrayList<ReplyInput> textInputs = new ArrayList<ReplyInput>();
                        // An input is data-only only if it forbids free-form text, has no choices
                        // and accepts at least one data type. The single input here allows free
                        // form, so it always ends up in textInputs.
                        for (ReplyInput input : inputs) {
                            boolean dataOnly;
                            if (!input.allowFreeFormInput) {
                                CharSequence[] choices = input.choices;
                                Set<String> allowedDataTypes;
                                dataOnly = (choices == null || choices.length == 0)
                                        && (allowedDataTypes = input.allowedDataTypes) != null && !allowedDataTypes.isEmpty();
                            } else {
                                dataOnly = false;
                            }
                            if (dataOnly) {
                                dataOnlyInputs.add(input);
                                continue;
                            }
                            textInputs.add(input);
                        }
                        // Empty groups are passed as null, not as empty arrays.
                        ReplyInput[] dataOnlyArray = dataOnlyInputs.isEmpty() ? null : dataOnlyInputs.toArray(new ReplyInput[dataOnlyInputs.size()]);
                        ReplyInput[] textArray = textInputs.isEmpty() ? null : textInputs.toArray(new ReplyInput[textInputs.size()]);
                        NotificationCompat.Action replyAction = new NotificationCompat.Action(goo, actionTitle, actionIntent, extras, textArray, dataOnlyArray, true, 0, true, false, false);

                        builder = new NotificationCompat.Builder(getApplicationContext(), null);
                        NotificationHolder.builder = builder;
                        builder.setStyle(style);
                        builder.e = NotificationCompat.Builder.limitCharSequenceLength(config.contentTitle);
                        builder.f = NotificationCompat.Builder.limitCharSequenceLength(config.contentText);
                        builder.u.icon = R.mipmap.logo;
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                        builder.g = resultPendingIntent;
                        builder.q = getResources().getColor(R.color.black_grey);
                        builder.b.add(replyAction);
                        builder.o = "social";
                        builder.j = NotificationCompat.PRIORITY_HIGH;
                        builder.r = 0;
                        // Null and empty tags are skipped.
                        for (String tag : config.tags) {
                            if (tag != null && !tag.isEmpty()) {
                                builder.v.add(tag);
                            }
                        }
                    }

                    // Adds the input history.
                    builder.m = new CharSequence[]{reply};

                    // Rebuild the cached notification with the new reply and post it again.
                    android.app.Notification notification = builder.build();
                    new NotifyManager(context).post(notification);
                }
            }
        }
    }
}
