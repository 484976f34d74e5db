/*
 * Turns each Firebase Cloud Messaging message that carries a notification payload into a system
 * notification. onMessageReceived logs the payload and passes it to createNotification.
 * createNotification picks the activity to open from the click action, wraps it in a one-shot
 * PendingIntent, makes sure a channel exists on Android O and later, posts the notification and
 * vibrates the device. The className and cls fields hold the resolved click target and are
 * overwritten for every message.
 */
package com.minotix.dddedo.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Login.SplashActivity;

/**
 * Clase: Servicio de mensajeria de Firebase.
 */

public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {

    private static final String TAG = "MyAndroidFCMService";

    /**
     * Holds the click action of the last message handled; createNotification replaces it each time
     * it runs.
     */
    String className = null;
    Class cls = null;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Registra los datos de la notificacion recibida.
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Data-only messages have no notification part, so only the sender is logged and nothing
        // is shown.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(TAG, "Notification Message Title: " + remoteMessage.getNotification().getTitle());
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
        Log.d(TAG, "Notification Message Click: " + remoteMessage.getNotification().getClickAction());
        createNotification(remoteMessage.getNotification());

    }

    /**
     * Metodo : Crea y muestra la notificacion.
     *
     * @param notification
     */
    private void createNotification(RemoteMessage.Notification notification) {
        // Valida si viene el parametro de ClickAction.
        Intent intent;
        className = notification.getClickAction();

        if (notification.getClickAction() != null) {

            try {
                // The click action must be a fully qualified activity class name; any other string
                // throws ClassNotFoundException, and the splash screen opens instead.
                cls = Class.forName(className);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                cls = SplashActivity.class;
            }
            intent = new Intent(this, cls);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an instance of the target activity already in the
            // task and finishes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The "pushnotification" extra lets the opened activity tell that it was started from a
            // push.
            intent.putExtra("pushnotification", true);
        } else {
            // Without a click action, the splash screen gets the title and body as extras, and
            // pushnotification is the string "yes" rather than the boolean used in the branch
            // above.
            intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("pushnotification", "yes");
            intent.putExtra("title", notification.getTitle());
            intent.putExtra("body", notification.getBody());
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //Objecto de notificacion
        NotificationManager notificacionManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on. The channel id is TAG, the same id
        // the builder below uses, and creating it again with that id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificacionManager.createNotificationChannel(new NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder notificacionBuilder = new NotificationCompat.Builder(this, TAG)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.amarilloNotificacion))
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()))
                .setContentIntent(pendingIntent);

        // The fixed id 0 makes each new notification replace the one shown before instead of
        // stacking.
        notificacionManager.notify(0, notificacionBuilder.build());
        //vibración
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long milliseconds = 1000; // vibración de un segundo
        v.vibrate(milliseconds);
    }

}
