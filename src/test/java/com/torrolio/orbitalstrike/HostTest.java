package com.torrolio.orbitalstrike;

import java.util.List;
import java.util.stream.Stream;

import host.HostSession;
import net.minecraft.world.entity.item.PrimedTnt;

/** Each test plays a fresh host session, which loads the mod through its fabric.mod.json. */
abstract class HostTest {
    final HostSession host;

    HostTest() throws Exception {
        host = new HostSession();
    }

    /** Runs the lines as a user types them and returns all that the host printed. */
    List<String> run(String... lines) {
        return run(host, lines);
    }

    static List<String> run(HostSession session, String... lines) {
        return Stream.of(lines).flatMap(line -> session.handle(line).stream()).toList();
    }

    List<PrimedTnt> tnt() {
        return host.level.getEntities().stream().filter(PrimedTnt.class::isInstance).map(PrimedTnt.class::cast).toList();
    }
}
