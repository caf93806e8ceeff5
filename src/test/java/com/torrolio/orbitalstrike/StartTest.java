package com.torrolio.orbitalstrike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest {
    /** Job 1: the host started as the README starts it loads the mod, which registers /ob and both listeners. */
    @Test
    void hostLoadsTheModThroughItsFabricModJson() throws Exception {
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "host.HostSession")
            .redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            // The wolf rod answers through the use-item listener, the slam volley through the end-of-tick listener.
            in.write("/ob help\n/ob give wolf 1 2\nuse 1\n/ob nuke 0 100 0 1 slam\ntick 70\n".getBytes(StandardCharsets.UTF_8));
        }
        List<String> out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, process.waitFor());
        assertTrue(out.get(0).endsWith("INFO orbitalstrike - Loading OrbitalStrike+ v1.0.18"), out.get(0));
        assertTrue(out.get(1).endsWith("INFO orbitalstrike - OrbitalStrike+ ready"), out.get(1));
        assertEquals("[chat] === OrbitalStrike Commands ===", out.get(2));
        assertTrue(out.contains("spawned 2 Wolf"), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.startsWith("exploded 41 PrimedTnt at tick ")), out.toString());
    }
}
