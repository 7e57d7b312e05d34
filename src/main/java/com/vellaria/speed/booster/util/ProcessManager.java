package com.vellaria.speed.booster.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
            if (!folder.getName().matches("\\d+")) {
                continue;
            }
            try {
                // cmdline holds the arguments separated by NUL; kernel threads have none.
                String name = read(new File(folder, "cmdline")).split("\0")[0].trim();
                if (name.isEmpty()) {
                    continue;
                }
                int uid = -1;
                for (String line : read(new File(folder, "status")).split("\n")) {
                    if (line.startsWith("Uid:")) {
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

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toString();
        }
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
