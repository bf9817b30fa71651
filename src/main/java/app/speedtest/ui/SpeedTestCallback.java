/*
 * Measures latency by running the system ping once against ServerEndpoint.pingHost and scanning
 * its standard output. call returns the first time that replyTime can extract from a line. Running
 * out of lines, an I/O error and a runtime error all give 0. The process is destroyed in finally
 * on every path. replyTime is static and parses one line on its own.
 */
package app.speedtest.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import endpoint.ServerEndpoint;
import util.AppUtils;

/**
 * One system ping to the speed-test host. Returns the reply time in whole milliseconds, or 0 if
 * anything fails.
 */
public final class SpeedTestCallback implements Callable<Integer> {
    /**
     * Passed as the value after PING_ARGS[2]: the wait for a reply, in seconds.
     */
    public static final String TIMEOUT_SECONDS = "5";

    @Override
    public final Integer call() {
        Process process = null;
        try {
            // ping -c 1 -W 5 host
            String[] args = {AppUtils.PING_ARGS[0], AppUtils.PING_ARGS[1], "1", AppUtils.PING_ARGS[2], TIMEOUT_SECONDS,
                    ServerEndpoint.pingHost()};
            process = Runtime.getRuntime().exec(args);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines without "time=", such as the header, give -1, and reading goes on.
                int time = replyTime(line);
                if (time >= 0) {
                    return time;
                }
            }
            return 0;
        } catch (IOException | RuntimeException e) {
            // RuntimeException also covers a malformed number from parseDouble, so a garbled reply
            // line gives 0 instead of failing the Callable.
            return 0;
        } finally {
            AppUtils.destroyProcess(process);
        }
    }

    /**
     * The reply time of one line of ping output in whole ms, or -1 if the line has none, e.g.
     * "64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=12.6 ms" gives 13.
     */
    public static int replyTime(String line) {
        int index = line.indexOf("time=");
        if (index < 0) {
            return -1;
        }
        // Takes the text after "time=" up to the first whitespace, e.g. "12.6 ms" gives "12.6";
        // Math.round rounds halves up, so 12.5 gives 13.
        String value = line.substring(index + 5).trim().split("\\s")[0];
        return (int) Math.round(Double.parseDouble(value));
    }
}
