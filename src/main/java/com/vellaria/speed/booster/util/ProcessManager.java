package com.vellaria.speed.booster.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The running processes, read from /proc: each numeric folder is a pid, its cmdline names the
 * process and the "Uid:" line of its status gives the uid.
 */
public class ProcessManager {

    public static List<Process> getProcessList() {
        List<Process> processes = new ArrayList<>();
        File[] folders = new File("/proc").listFiles();
        if (folders == null) {
            return processes;
        }
        for (File folder : folders) {
            // Only numeric folders are processes; other entries such as self or meminfo are
            // skipped.
            if (!folder.getName().matches("\\d+")) {
                continue;
            }
            try {
                // cmdline holds the arguments separated by NUL; kernel threads have none.
                String name = ralvorio.core.StringUtils.readUtf8File(new File(folder, "cmdline").getPath()).split("\0")[0].trim();
                if (name.isEmpty()) {
                    continue;
                }
                // Stays -1 when the status has no "Uid:" line.
                int uid = -1;
                for (String line : ralvorio.core.StringUtils.readUtf8File(new File(folder, "status").getPath()).split("\n")) {
                    if (line.startsWith("Uid:")) {
                        // The line lists the real, effective, saved and filesystem uids; the first
                        // one, the real uid, is kept.
                        uid = Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
                    }
                }
                processes.add(new Process(Integer.parseInt(folder.getName()), uid, name));
            } catch (IOException | RuntimeException e) {
                // the process ended while it was read, or its files are not readable
            }
        }
        return processes;
    }

    public static class Process {
        public final int pid;
        public final int uid;
        private final String name;

        Process(int pid, int uid, String name) {
            this.pid = pid;
            this.uid = uid;
            this.name = name;
        }

        /**
         * The process name without its ":suffix", e.g. "com.app:remote" gives "com.app".
         */
        public String getPackageName() {
            int colon = name.indexOf(':');
            return colon < 0 ? name : name.substring(0, colon);
        }
    }
}
