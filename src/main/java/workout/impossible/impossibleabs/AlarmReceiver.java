package workout.impossible.impossibleabs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.util.Random;

import workout.impossible.impossibleabs.util.Utility;

/**
 * Posts a notification with a randomly chosen quote from R.array.quotes each time the alarm
 * broadcast arrives.
 */
public class AlarmReceiver extends BroadcastReceiver {

    Random r = new Random();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Settings and locale are loaded first so the quote array is read in the user's chosen
        // language.
        ImpossibleAbsApp.getInstence().loadAppSettings(context);
        Utility.setLanguage(context,ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());
        String[] quotes = context.getResources().getStringArray(R.array.quotes);
        // nextInt(25) yields 0 to 24, so the quotes array must hold at least 25 entries or
        // quotes[i] throws.
        int i = r.nextInt(25);
        String text = quotes[i];
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_launcher1)
                        .setContentTitle("IMPOSSIBLE ABS")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                        .setAutoCancel(true);
        Intent resultIntent = new Intent(context, LauncherActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.from(context);
// Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(LauncherActivity.class);
// Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its extras
        // on each alarm.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
// mId allows you to update the notification later on.
        int mId = 0;
        Notification notification = mBuilder.build();
        // Auto-cancel is already set on the builder; this flag keeps the same behavior on the
        // built notification.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        mNotificationManager.notify(mId, notification);
    }
}
