package com.edu.xfx.member.order;

import com.edu.xfx.member.AppTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AppTest whose idle() also waits for RxJava's io scheduler, where the app's requests, answers and
 * uploads run: on a busy machine an answer can outlast AppTest.idle()'s quiet spell.
 */
public abstract class IdleOnIo extends AppTest {
    static final ThreadPoolExecutor IO = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 1, TimeUnit.SECONDS, new SynchronousQueue<>());

    static {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(IO));
    }

    @Override
    protected void idle() {
        for (int i = 0; i < 20; i++) {
            super.idle();
            if (IO.getActiveCount() == 0) return;
        }
    }
}
