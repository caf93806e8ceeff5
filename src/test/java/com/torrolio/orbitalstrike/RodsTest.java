/*
 * Gives rods with /ob give and then uses them in the host session, checking the item each give
 * puts in the hotbar and what casting, reeling and ticking then do. The rod's name, lore and data
 * are read from the host's slot line, and its effect from spawn, teleport and break lines. Aimed
 * rods cast on one use and fire on the next, 50 blocks above the block looked at, and break on the
 * next tick; instant rods act on a single use. 'use N' picks slot N - 1.
 */
package com.torrolio.orbitalstrike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import host.HostSession;

/** Jobs 14 and 15: orbital rods given with /ob give and used in the host session. */
class RodsTest extends HostTest {
    RodsTest() throws Exception {
    }

    /** Every give branch of the joined trees, with what the rod in slot 0 must show. */
    @Test
    void giveAddsRodsWithNameLoreAndCustomData() throws Exception {
        // Keys are the arguments after /ob give and values a prefix of the slot 0 line, whose
        // parts are joined by ' | '. In 'text 1 2 false true story' false takes the infinite flag,
        // so 'true story' stays the text; a 17-letter text keeps its first 16 letters;
        // circle_stab's data names nuke as its ShotType.
        Map<String, String> rods = Map.ofEntries(
            Map.entry("stab", "Stab Shot | Vertical TNT bombardment | Cast to strike at facing block |  | damage 63 | {ShotType=stab,"),
            Map.entry("nuke 1", "Nuke Shot | Circular TNT bombardment | Rings: 10 |"),
            Map.entry("nuke 1 4 inward true", "Nuke Shot (Inward) (∞) | Circular TNT bombardment | Rings: 4 Mode: (Inward) |"),
            Map.entry("nuke 1 4 outward slam", "Nuke Shot (Outward) (Slam) |"),
            Map.entry("wolf 1 4 true", "Orbital Wolf (∞) | Summon a wolf army | Wolves: 4 | Cast to summon | unbreakable |"),
            Map.entry("stasis 1 20 70 20", "Stasis | Teleport to coordinate | Location: 20, 70, 20 | damage 63 |"),
            Map.entry("stasis_aim", "Stasis Aim | Teleport to facing block |"),
            Map.entry("railgun 1 5 2", "Railgun | High-velocity arrow barrage | Arrows: 5 |"),
            Map.entry("compressed_nuke 1 2 outward true", "Compressed Nuke (Outward) (∞) |"),
            Map.entry("compressed_nuke 1 2 inward slam true", "Compressed Nuke (Inward) (∞) (Slam) |"),
            Map.entry("cross 1 3", "Cross Shot | Cross-shaped TNT bombardment | Arm: 3 Width: 1 |"),
            Map.entry("x_shot 1 3", "X Shot |"), Map.entry("ring 1 15", "Ring Shot | Donut-shaped TNT bombardment | Inner: 5 Outer: 15 |"),
            Map.entry("line 1 3", "Line Shot |"), Map.entry("hexagon 1 3", "Hexagon Shot |"), Map.entry("pentagon 1 3", "Pentagon Shot |"),
            Map.entry("star 1 3 slam", "Star Shot (Slam) |"), Map.entry("star_of_david 1 3", "Star of David Shot |"),
            Map.entry("heart 1 3", "Heart Shot |"), Map.entry("scatter 1 3", "Scatter Shot | Carpet bombing | Radius: 3 Clusters: 8 |"),
            Map.entry("grid 1 3", "Grid Shot | Grid-pattern TNT bombardment | Size: 3 Spacing: 4 |"),
            Map.entry("text 1 2 false true story", "Text Shot | Text-shaped TNT bombardment | \"true story\" Size: 2 |"),
            Map.entry("text 1 2 slam true ABCDEFGHIJKLMNOPQ", "Text Shot (∞) (Slam) | Text-shaped TNT bombardment | \"ABCDEFGHIJKLMNOP\" Size: 2 |"),
            Map.entry("golem 1 3", "Orbital Golem | Summon an iron golem army | Golems: 3 |"),
            Map.entry("wither 1 true", "Orbital Wither (∞) | Summon the Wither | EXTREME DANGER | unbreakable |"),
            Map.entry("cluster 1 2 10 1", "Cluster Strike | Multi-point TNT carpet bombing | Clusters: 2 Radius: 10 Rings: 1 |"),
            Map.entry("wither_skull 1 7 true", "Wither Skull Cannon (∞) | Launches blue wither skulls in a dome | Skulls: 7 |"),
            Map.entry("circle_stab 1 2", "Circle Stab | Sky-to-bedrock circle stab | Size: 2 | damage 63 | {ShotType=nuke,"),
            Map.entry("ring_stab 1 15 true", "Ring Stab (∞) | Sky-to-bedrock ring stab | Size: 15 | unbreakable | {ShotType=ring,"),
            Map.entry("trench_stab 1 3", "Trench Stab |"), Map.entry("star_of_david_stab 1 3", "Star of David Stab |"),
            Map.entry("text_stab 1 2 true hi", "Text Stab (∞) | Sky-to-bedrock text stab | \"hi\" Size: 2 |"));
        for (Map.Entry<String, String> rod : rods.entrySet()) {
            // A fresh session for each rod leaves slot 0 free for it; the key goes into the
            // failure message.
            List<String> out = run(new HostSession(), "/ob give " + rod.getKey());
            assertTrue(out.get(0).startsWith("[chat] Gave 1x "), rod.getKey() + ": " + out);
            assertTrue(out.get(1).startsWith("slot 0: " + rod.getValue()), rod.getKey() + ": " + out.get(1));
        }
        // Given 3 at once, x_stab prints three slot lines.
        assertEquals(3, run("/ob give x_stab 3 2").stream().filter(line -> line.startsWith("slot ")).count());
    }

    @Test
    void aimedRodCastsThenFires50AboveTheBlockLookedAtAndBreaksOnTheNextTick() {
        // Looking 60 degrees down, the first use casts the hook and the second reels it in and
        // fires.
        run("/ob give cross 1 2", "look 0 60");
        assertEquals(List.of("hook cast"), run("use"));
        // The eye at 65.62 meets block 0 63 1, and 63 + 50 = 113 puts the TNT at its centre 0.5
        // 113 1.5.
        assertEquals(List.of("hook reeled in", "spawned 9 PrimedTnt"), run("use"));
        // The eye at 65.62 looking 60 degrees down meets the ground in block 0 63 1.
        assertTrue(tnt().stream().allMatch(t -> t.position().x == 0.5 && t.position().y == 113 && t.position().z == 1.5));
        // The aimed rod breaks on the tick after firing, not at once.
        assertEquals(List.of("slot 0: empty"), run("tick"));
    }

    @Test
    void aimedRodThatHitsNothingFiresNothingAndStaysWhole() {
        run("/ob give nuke 1 2", "look 0 -45");
        // Looking 45 degrees up, the hook finds no block: reeling fires nothing and the tick
        // prints no break line.
        assertEquals(List.of("hook cast", "hook reeled in"), run("use", "use", "tick"));
    }

    @Test
    void instantRodsActAtOnceAndBreakUnlessInfinite() {
        // The first two lines are the give's chat and slot lines; use 1 picks slot 0. The infinite
        // wolf rod fires again on a second use, while the golem rod, in slot 1 and used with use
        // 2, is emptied in the same step.
        assertEquals(List.of("spawned 4 Wolf"), run("/ob give wolf 1 4 true", "use 1").subList(2, 3));
        assertEquals(List.of("spawned 4 Wolf"), run("use 1"));
        List<String> oneUse = run("/ob give golem 1 3", "use 2");
        assertEquals(List.of("spawned 3 IronGolem", "slot 1: empty"), oneUse.subList(2, 4));
    }

    /** Each rod fires from the custom data keys it was given under, read back by the handler. */
    @Test
    void rodsFireWithTheParametersTheyWereGiven() throws Exception {
        // Counts match the plain commands where they share a shape: ring 15 gives 94 and scatter
        // 48; a cluster of 2 with 1 ring is 2 × 41 = 82; a compressed nuke of 1 ring gives 41.
        // stasis_aim lands on 0.5 64 1.5, the top of block 0 63 1 that the 60-degree look meets.
        Map<String, String> fired = Map.ofEntries(Map.entry("ring 1 15", "spawned 94 PrimedTnt"),
            Map.entry("scatter 1 4", "spawned 48 PrimedTnt"), Map.entry("grid 1 4", "spawned 9 PrimedTnt"),
            Map.entry("cluster 1 2 10 1", "spawned 82 PrimedTnt"), Map.entry("compressed_nuke 1 1", "spawned 41 PrimedTnt"),
            Map.entry("text 1 1 I", "spawned " + BitmapFont.renderText("I", 1).size() + " PrimedTnt"),
            Map.entry("railgun 1 5 2", "spawned 5 Arrow"), Map.entry("wither_skull 1 7", "spawned 7 WitherSkull"),
            Map.entry("stab", "spawned 768 PrimedTnt"), Map.entry("wither", "spawned 1 WitherBoss"),
            Map.entry("stasis 1 20 70 20", "player at 20.5 70 20.5"), Map.entry("stasis_aim", "player at 0.5 64 1.5"));
        for (Map.Entry<String, String> rod : fired.entrySet()) {
            // Each rod gets its own session and two uses, so aimed rods cast and then fire; only
            // containment is checked, so cast and break lines do not matter.
            List<String> out = run(new HostSession(), "/ob give " + rod.getKey(), "look 0 60", "use", "use");
            assertTrue(out.contains(rod.getValue()), rod.getKey() + ": " + out);
        }
    }

    @Test
    void stabRodStabsAColumnAtEachOffsetOfItsShape() {
        run("/ob give cross_stab 1 2", "look 0 60", "use");
        assertTrue(run("use").contains("spawned " + 9 * 768 + " PrimedTnt"));
        // A cross of arm 2 gives 9 columns, told apart by their x and z.
        assertEquals(9, tnt().stream().map(t -> t.position().x + " " + t.position().z).distinct().count());
        host.level.getEntities().clear();
        // circle_stab goes into slot 1 because the cross_stab rod stays in slot 0 until a tick
        // passes; size 1 gives 41 columns, the count of a 1-ring nuke.
        run("/ob give circle_stab 1 1", "use 2");
        assertTrue(run("use 2").contains("spawned " + 41 * 768 + " PrimedTnt"));
    }

    @Test
    void slamRodVolleyExplodesOnOneTickOnceLanded() {
        run("/ob give nuke 1 1 slam", "look 0 60", "use", "use");
        // Slam TNT carry a 1200-tick fuse, yet within 100 ticks all of them go off in one line and
        // none remain.
        assertTrue(tnt().stream().allMatch(t -> t.getFuse() == 1200));
        List<String> out = run("tick 100").stream().filter(line -> line.startsWith("exploded")).toList();
        assertEquals(1, out.size());
        assertTrue(out.get(0).startsWith("exploded 41 PrimedTnt at tick "), out.get(0));
        assertTrue(tnt().isEmpty());
    }
}
