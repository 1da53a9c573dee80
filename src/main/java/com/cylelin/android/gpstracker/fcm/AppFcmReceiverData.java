/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived takes the message's notification part and data map and hands both to
 * showNotification. That method picks a channel id and sound, and builds a notification whose tap
 * opens LoginActivity. It can also download the image named by the "picture" data value, and on
 * Android O and later it registers the channel before posting. The only state kept across messages
 * is notificationCount, which feeds the badge number.
 */
package com.cylelin.android.gpstracker.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.LoginActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.joda.time.DateTime;

public class AppFcmReceiverData extends FirebaseMessagingService {
    /**
     * Pre-incremented on each post, so the first notification carries number 1; the count lasts
     * only as long as this service object.
     */
    private int notificationCount=0;
    /**
     * Expects a non-null notification part, since it is dereferenced throughout. The channel id
     * comes from "android_channel_id", then "notification_channel". A non-null getSound() on the
     * payload overrides both. "default" is used only when all of these are null.
     */
    private void showNotification(RemoteMessage.Notification notificationPayload, Map<String, String> dataMap) {
        // The "picture" value travels to LoginActivity as an extra; when the key is absent the
        // extra is null.
        Bundle bundle=new Bundle();
        bundle.putString("picture",dataMap.get("picture"));
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced by those of the latest message.
        PendingIntent launchIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String soundChannel = dataMap.get("android_channel_id");
        if (soundChannel==null){
            soundChannel=dataMap.get("notification_channel");
        }
        // The same getSound() value names both the raw sound resource (lowercased, as resource names
        // must be) and the channel id. A channel created for it therefore carries that sound.
        if (notificationPayload.getSound()!=null){
            String sound=notificationPayload.getSound().toLowerCase();
            alarmSound = Uri.parse("android.resource://" + getPackageName() + "/raw/" + sound);
            soundChannel=notificationPayload.getSound();
        }
        if (soundChannel==null){
            soundChannel="default";
        }
        // On Android O and later the channel decides sound, lights and importance; the builder
        // settings below take effect on older releases.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,soundChannel);
        builder.setContentTitle(notificationPayload.getTitle());
        builder.setContentText(notificationPayload.getBody());
        builder.setAutoCancel(true);
        builder.setSound(alarmSound);
        builder.setContentIntent(launchIntent);

            NotificationCompat.BigTextStyle style=new NotificationCompat.BigTextStyle();
            style.bigText(notificationPayload.getBody());
            builder.setStyle(style);
            // Red light, on for 1000 ms and off for 300 ms.
            builder.setLights(Color.RED, 1000,300);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setNumber(++notificationCount);
        builder.setSmallIcon(R.drawable.notification_icon);

        // Any IOException, including a malformed picture URL, is printed and the big text style
        // set above is kept.
        try {
            String pictureUrl=dataMap.get("picture");
            if (pictureUrl!=null && !"".equals(pictureUrl)) {

                URL url = new URL(dataMap.get("picture"));
                InputStream in = url.openConnection().getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
                notificationStyle.bigPicture(bitmap);
                notificationStyle.setSummaryText(notificationPayload.getBody());
                builder.setStyle(notificationStyle);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // An existing channel is reused unchanged; Android keeps a channel's sound and
            // vibration as first created, so a different sound needs a different channel id.
            NotificationChannel mChannel = mNotificationManager.getNotificationChannel(soundChannel);
            if (mChannel==null) {
                mChannel = new NotificationChannel(soundChannel, soundChannel, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(soundChannel);
                mChannel.setShowBadge(true);
                mChannel.canShowBadge();
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mChannel.setSound(alarmSound, audioAttributes);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            }
                mNotificationManager.createNotificationChannel(mChannel);
            }

            // The id is the millisecond of the current day, 0 to 86,399,999; a post at
            // 12:00:00.000 gets 43,200,000, and a later post with the same id replaces the earlier
            // one.
            mNotificationManager.notify(new DateTime().millisOfDay().get(), builder.build());
        }

        /**
         * Receives each message delivered to this service and shows it as a notification through
         * showNotification.
         */
        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {
            super.onMessageReceived(remoteMessage);
            RemoteMessage.Notification notificationPayload=remoteMessage.getNotification();
            Map<String, String> dataMap = remoteMessage.getData();
            Log.d("FROM", remoteMessage.getFrom());
            showNotification(notificationPayload,dataMap);
        }
    }
