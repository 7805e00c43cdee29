/*
 * Builds a NotificationCompat.Builder from values gathered by an abstract NotificationBuilder,
 * which callers subclass to fill custom RemoteViews. The setters store values, setRemoteViews
 * creates the views and at once hands them to initRemoteViews, and builder copies everything into
 * a NotificationBuildUtils. createBuild then configures the builder, first registering a
 * high-importance channel on Android O and later. It returns the builder without posting anything.
 */
package com.zaltavik.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class NotificationBuildUtils {

    private int mSmallIconId;//推送小图标
    private String mTickerStr;//status bar ticker
    private RemoteViews mRemoteViews;
    private Context mContext;
    private String mContent;//自定义内容
    private String mTitle;//自定义标题
    private Long mTime;//显示时间

    /**
     * Values are copied, so later setter calls on the builder do not reach this instance.
     */
    private NotificationBuildUtils(NotificationBuilder builder) {
        mSmallIconId = builder.mSmallIconId;
        mTickerStr = builder.mTickerStr;
        mRemoteViews = builder.mRemoteViews;
        mContext = builder.mContext;
        mTitle = builder.title;
        mContent = builder.content;
        mTime = builder.time;
    }

    public NotificationCompat.Builder createBuild(){
        NotificationManager mNotificationManager = (NotificationManager) mContext.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // The id of the channel.
        String id = "tgth";
        NotificationCompat.Builder mBuilder = null;
        // On O and later the channel id is passed to the builder, so the notification is shown
        // through that channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            CharSequence name = "Primary Channel";
            NotificationChannel mChannel = new NotificationChannel(id,name, importance);
            // Calling this again with the same id adds no second channel, so repeated createBuild
            // calls reuse it.
            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(mContext,id)
            .setSmallIcon(mSmallIconId).setTicker(mTickerStr)
            .setContentTitle(mTitle).setContentText(mContent)
            .setWhen(mTime).setAutoCancel(true);
            if (mRemoteViews != null) {
                // When custom views are set, they supply the notification's content layout.
                mBuilder.setContent(mRemoteViews);
            }
        } else {
            // Channels do not exist before O, so the constructor without a channel id is used with
            // the same settings.
            mBuilder = new NotificationCompat.Builder(mContext)
            .setContentTitle(mTitle).setContentText(mContent)
            .setWhen(mTime).setSmallIcon(mSmallIconId)
            .setTicker(mTickerStr).setAutoCancel(true);
            if (mRemoteViews != null) {
                mBuilder.setContent(mRemoteViews);
            }
        }
        return mBuilder;
    }

    /**
     * Subclassed, often anonymously, to supply initRemoteViews; a Context must be set before
     * createBuild is called.
     */
    public static abstract class NotificationBuilder {
        private int mSmallIconId;//推送小图标
        private String mTickerStr;//status bar ticker
        private RemoteViews mRemoteViews;
        private Context mContext;
        private String content;//自定义内容
        private String title;//自定义标题
        private Long time;//显示时间

        public NotificationBuilder setContext(Context context) {
            mContext = context;
            return this;
        }

        public NotificationBuilder setSmallIcon(int smallIcon) {
            mSmallIconId = smallIcon;
            return this;
        }

        public NotificationBuilder setTickerStr(String tickerStr) {
            mTickerStr = tickerStr;
            return this;
        }

        public NotificationBuilder setTime(Long sendTime) {
            time = sendTime;
            return this;
        }

        public NotificationBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public NotificationBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NotificationBuilder setRemoteViews(String packageName, int layoutId) {
            // initRemoteViews runs during this call, not at createBuild, so the subclass fills the
            // views here.
            mRemoteViews = new RemoteViews(packageName, layoutId);
            if (mRemoteViews!=null) {
                initRemoteViews(mRemoteViews);
            }
            return this;
        }

        public abstract void initRemoteViews(RemoteViews remoteViews);

        public NotificationBuildUtils builder() {
            return new NotificationBuildUtils(this);
        }

    }
}
