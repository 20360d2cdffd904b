/*
 * Picks when the next buy-now-order reminder job runs and stores the choice through
 * NotificationSession. A caller-given time is used as is. Otherwise the stored last-schedule,
 * next-schedule and last-success times choose between running at once and a slot two days ahead at
 * 12, 17 or 21 o'clock plus a random minute. Branches that book a job also write the new last and
 * next times, which the next call reads back.
 */
package com.dordetor.core.services;

import android.content.Context;

import com.dordetor.core.jobs.NotificationSchedulerJob;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class NotificationScheduler {
    private Context mContext;

    public NotificationScheduler(Context context) {
        mContext = context;
    }

    int getRandomMinute() {
        Random rand = new Random();
        return rand.nextInt(60);
    }

    public void setMyBuyNowOrderSchedule(long scheduleTime) {
        //Random minutes
        int randomMinute = getRandomMinute();
        long maxHourMillis = 48 * 3600000; //48 hours
        int[] scheduleHour = {12, 17, 21};
        NotificationSession notSession = new NotificationSession(mContext);
        Object[] orderSchedule = notSession.getLocalMyBuyNowOrderInfo();
        Calendar currentCal = Calendar.getInstance(Locale.getDefault());
        int currentHour = currentCal.get(Calendar.HOUR_OF_DAY);
        long now = currentCal.getTimeInMillis();
        // The session returns boxed Long values, so these casts unbox them; both are 0 when
        // nothing has been stored.
        long lastSchedule = (long) orderSchedule[0];
        long nextSchedule = (long) orderSchedule[1];
        long lastNotificationSuccess = (long) notSession.getLocalMyBuyNowOrderLastSuccess() ;

        // A positive time books the job exactly then and stores it as the next time, keeping the
        // old last-schedule value.
        if (scheduleTime > 0) {
            //set user defined schedule here
            NotificationSchedulerJob.scheduleJobAt(scheduleTime);
            notSession.setLocalMyBuyNowOrderInfo(lastSchedule, scheduleTime);
            return;
        }

        //check if it should schedule a job immediately
        if (lastSchedule == 0
                || (lastNotificationSuccess > 0 && now - lastNotificationSuccess > (maxHourMillis))
                || (nextSchedule > 0 && nextSchedule - now > maxHourMillis
                        && now - lastNotificationSuccess > maxHourMillis)
                ) {
            //set immediate schedule here
            long setTimeTarget = System.currentTimeMillis();
            // Runs at once if nothing was ever scheduled, or if the last success is over 48 hours
            // old. It also runs at once if the stored next time is over 48 hours ahead with no
            // success in 48 hours; a success time of 0 passes that last test. Storing next as 0
            // lets the later nextSchedule < now tests pass.
            NotificationSchedulerJob.scheduleJobAt(setTimeTarget);
            notSession.setLocalMyBuyNowOrderInfo(now, 0);
            return;
        }

        //schedule two days later at a schedule hour with a random minute
        if (currentHour <= scheduleHour[0]) {
            Calendar scheduleCal = Calendar.getInstance();
            scheduleCal.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DATE), scheduleHour[0], 0);
            long diff = (scheduleCal.getTimeInMillis() / 1000) - (now);

            if (diff < (3600)) {
                // A new slot is booked only when the last success lies before now and the stored
                // next time has passed; otherwise the pending job is left alone and nothing is
                // written.
                if (now - lastNotificationSuccess > 0 && nextSchedule < now) {
                    scheduleCal = Calendar.getInstance();
                    // Set keeps the current seconds; e.g. 09:10 on day D with minute 37 books
                    // 17:37 on day D+2.
                    scheduleCal.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DATE), scheduleHour[1], randomMinute);
                    scheduleCal.add(Calendar.DATE, 2);
                    NotificationSchedulerJob.scheduleJobAt(scheduleCal.getTimeInMillis());
                    notSession.setLocalMyBuyNowOrderInfo(now, scheduleCal.getTimeInMillis());
                } else {
                    return;
                }
            } else {
                if (now - lastNotificationSuccess > 0 && nextSchedule < now) {
                    scheduleCal = Calendar.getInstance();
                    scheduleCal.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DATE), scheduleHour[1], randomMinute);
                    scheduleCal.add(Calendar.DATE, 2);
                    NotificationSchedulerJob.scheduleJobAt(scheduleCal.getTimeInMillis());
                    notSession.setLocalMyBuyNowOrderInfo(now, scheduleCal.getTimeInMillis());
                } else {
                    return;
                }
            }
            return;
        } else if (currentHour > scheduleHour[0] && currentHour < scheduleHour[1]) {
            // Hours 13 to 16 target 21 o'clock, e.g. 14:05 with minute 8 gives 21:08 two days
            // later.
            if (now - lastNotificationSuccess > 0 && nextSchedule < now) {
                Calendar scheduleCal = Calendar.getInstance();
                scheduleCal.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DATE), scheduleHour[2], randomMinute);
                scheduleCal.add(Calendar.DATE, 2);
                NotificationSchedulerJob.scheduleJobAt(scheduleCal.getTimeInMillis());
                notSession.setLocalMyBuyNowOrderInfo(now, scheduleCal.getTimeInMillis());
            } else {
                return;
            }
        } else if (currentHour >= scheduleHour[1]) {
            Calendar scheduleCal = Calendar.getInstance();

            if (now - lastNotificationSuccess > 0 && nextSchedule < now) {
                // From 17 o'clock on, the target is noon plus the random minute two days later.
                scheduleCal.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DATE), scheduleHour[0], randomMinute);
                scheduleCal.add(Calendar.DATE, 2);
                NotificationSchedulerJob.scheduleJobAt(scheduleCal.getTimeInMillis());
                notSession.setLocalMyBuyNowOrderInfo(now, scheduleCal.getTimeInMillis());
            } else {
                return;
            }
        }

    }

}
