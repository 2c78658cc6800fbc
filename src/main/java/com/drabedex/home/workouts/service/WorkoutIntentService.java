/*
 * Runs reminder intents on the IntentService worker thread and hands each intent that has a
 * non-empty action to a new ReminderHandler.
 */
package com.drabedex.home.workouts.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.legacy.content.WakefulBroadcastReceiver;

import app.reminder.receiver.ReminderHandler;

import com.crashlytics.android.Crashlytics;

public class WorkoutIntentService extends IntentService {
    public WorkoutIntentService() {
        // IntentService uses this name for its worker thread.
        super("hw");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            ReminderHandler reminderHandler = new ReminderHandler(true);
            reminderHandler.handleAction(intent.getAction(), intent, getApplicationContext());
        } else {
            // With no action there is nothing to handle, so the wakeful hold is released here; a
            // null intent can't be completed, so it is only logged as an exception.
            if (intent != null)
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            else
                Crashlytics.logException(new NullPointerException("Empty intent - can't completeWakefulIntent"));
        }
    }
}
