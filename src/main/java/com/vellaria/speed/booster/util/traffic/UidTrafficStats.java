package com.vellaria.speed.booster.util.traffic;

import android.net.TrafficStats;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Bytes received and sent by a uid since boot: TrafficStats, or /proc/uid_stat/&lt;uid&gt; where
 * TrafficStats does not count that uid.
 */
public class UidTrafficStats {

    public static long getUidRxBytes(int uid) {
        long bytes = TrafficStats.getUidRxBytes(uid);
        // UNSUPPORTED means TrafficStats has no count for this uid, so the /proc file is read
        // instead.
        return bytes != TrafficStats.UNSUPPORTED ? bytes : readUidStat(uid, "tcp_rcv");
    }

    public static long getUidTxBytes(int uid) {
        long bytes = TrafficStats.getUidTxBytes(uid);
        return bytes != TrafficStats.UNSUPPORTED ? bytes : readUidStat(uid, "tcp_snd");
    }

    private static long readUidStat(int uid, String name) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/uid_stat/" + uid + "/" + name))) {
            return Long.parseLong(reader.readLine().trim());
        } catch (Exception e) {
            // A missing or unreadable file gives 0, so callers never see UNSUPPORTED.
            return 0;
        }
    }
}
