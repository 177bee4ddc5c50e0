/*
 * Holds one stub server, started on first use, and a wait loop that moves the Robolectric main
 * looper on by 50 ms of virtual time per round until a condition holds.
 */
package com.ixdetec.gcc_admin

import android.os.Looper
import gccstub.StubServer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The server and FTP stand-ins, started once and named in the app's settings before Service loads. */
object TestKit {
    val server: StubServer by lazy { StubServer.start(0, 0, null).also { it.applySystemProperties() } }

    /** Runs the main looper, letting virtual time pass, until [done] holds or ten seconds are up. */
    fun waitUntil(done: () -> Boolean) {
        // Reading server here makes it start before the first round.
        server
        val end = System.nanoTime() + 10_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The limit is real wall-clock time, checked only after the condition fails.
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
