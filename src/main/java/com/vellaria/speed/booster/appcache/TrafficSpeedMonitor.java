package com.vellaria.speed.booster.appcache;

import android.net.TrafficStats;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Turns the device-wide TrafficStats byte counters into per-second rates by sampling once a second
 * and emitting the difference from the previous sample. sampleRxTxSpeed tracks both directions in
 * one mapper. The other two each wrap one counter through createDeltaObservable.
 */
public final class TrafficSpeedMonitor {


    private static Observable<Long> createDeltaObservable(final Callable<Long> valueFuction) {
        Function<Long, Long> mapper = new Function<Long, Long>() {
            // previous lives in this one mapper, so every subscription to the returned Observable
            // shares it. Call the factory method again to get an independent baseline.
            private long previous= 0;

            @Override
            public Long apply(Long aLong) {
                long newValue= 0;
                try {
                    newValue = valueFuction.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A zero baseline is taken as "no sample yet", so the first tick seeds previous
                // and reports 0. For example, counter readings 5000 then 7000 give 0 and then
                // 2000.
                if(previous == 0) {
                    previous = newValue;
                }
                long delta = newValue -previous;
                previous = newValue;
                return delta;
            }
        };
        // interval emits every 1000 ms, so each delta is roughly bytes per second. The tick value
        // itself is ignored.
        return Observable.interval(1000, TimeUnit.MILLISECONDS).map(mapper);
    }

    public static Observable<Pair<Long, Long>> sampleRxTxSpeed() {
        Function<Long, Pair<Long, Long>> mapper = new Function<Long, Pair<Long, Long>>() {
            private long prevTx = 0;
            private long prevRx = 0;

            @Override
            public Pair<Long, Long> apply(Long aLong) {
                long rx = TrafficStats.getTotalRxBytes();
                long tx = TrafficStats.getTotalTxBytes();

                if(prevRx == 0){
                    prevRx = rx;
                }
                if(prevTx == 0) {
                    prevTx = tx;
                }

                long down = rx - prevRx;
                long up = tx -prevTx;
                prevRx = rx;
                prevTx = tx;
                // The pair is (upload, download), so first holds the tx delta and second holds the
                // rx delta, the reverse of the order the counters are read in.
                return new Pair<>(up, down);
            }
        };

        return Observable.interval(1000, TimeUnit.MILLISECONDS).map(mapper);
    }

    public static Observable<Long> sampleTxSpeed() {
        return createDeltaObservable(TrafficStats::getTotalTxBytes);
    }

    public static Observable<Long> sampleRxSpeed() {
        return createDeltaObservable(TrafficStats::getTotalRxBytes);
    }

}
