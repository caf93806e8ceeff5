/*
 * Drives the mod's /ob commands through the host session from HostTest, typing each line as a user
 * would and comparing the lines the host prints: spawn counts, explosion ticks, chat and errors.
 * Each test instance builds its own session, so entities and ticks never carry over between tests.
 * Many expected counts tie together: a nuke of 2 rings spawns 69 TNT, as does the compressed nuke
 * of 2, and the cluster is five of them.
 */
package com.torrolio.orbitalstrike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Items;

/** Jobs 2 to 13 and 16: the /ob commands typed into the host session, and the rules they rest on. */
class CommandsTest extends HostTest {
    CommandsTest() throws Exception {
    }

    @Test
    void helpListsTheCommandsAsChatLines() {
        List<String> out = run("/ob help");
        // Twenty lines in all, the header first; one entry is checked word for word, so a changed
        // usage text fails here.
        assertEquals(20, out.size());
        assertEquals("[chat] === OrbitalStrike Commands ===", out.get(0));
        assertTrue(out.contains("[chat] /ob trench_stab <pos> [length] - Line stab in facing direction"), out.toString());
    }

    @Test
    void nukeSpawnsItsRingsThatExplodeTogether() {
        // Three rings give 101 TNT, which the inward test splits into groups of 1, 40, 28 and 32;
        // all share a fuse of 75, so the first 74 ticks print nothing and every one goes off on
        // tick 75.
        assertEquals(List.of("spawned 101 PrimedTnt"), run("/ob nuke 0 64 0 3"));
        assertEquals(List.of(), run("tick 74"));
        assertEquals(List.of("exploded 101 PrimedTnt at tick 75"), run("tick"));
    }

    @Test
    void inwardFiresOuterRingsFirstAndOutwardInnerRingsFirst() {
        // Inward: the outer group of 32 goes at tick 75 and each inner group follows 2 ticks
        // later, ending with the single centre TNT at 81.
        run("/ob nuke 0 64 0 3 inward");
        assertEquals(List.of("exploded 32 PrimedTnt at tick 75", "exploded 28 PrimedTnt at tick 77",
            "exploded 40 PrimedTnt at tick 79", "exploded 1 PrimedTnt at tick 81"), run("tick 90"));
        // The clock now stands at tick 90, so outward's first explosion comes at 90 + 75 = 165,
        // centre first, then 2 ticks per ring; 2 rings give 1 + 40 + 28 = 69 TNT.
        run("/ob compressed_nuke 0 64 0 2 outward");
        assertEquals(List.of("exploded 1 PrimedTnt at tick 165", "exploded 40 PrimedTnt at tick 167",
            "exploded 28 PrimedTnt at tick 169"), run("tick 90"));
    }

    @Test
    void compressedNukeSpawnsItsRings() {
        // Same count as a plain nuke of 2 rings: 1 + 40 + 28.
        assertEquals(List.of("spawned 69 PrimedTnt"), run("/ob compressed_nuke 0 64 0 2"));
    }

    @Test
    void stabFillsTheWholeColumnAndExplodesOnTheNextTick() {
        // Every TNT stands on the block centre, so x 5 and z -7 become 5.5 and -6.5, and the
        // column goes off on the first tick instead of waiting out a fuse.
        assertEquals(List.of("spawned 768 PrimedTnt"), run("/ob stab 5 -7"));
        assertTrue(tnt().stream().allMatch(t -> t.position().x == 5.5 && t.position().z == -6.5));
        assertEquals(List.of("exploded 768 PrimedTnt at tick 1"), run("tick"));
    }

    @Test
    void shapeShotsSpawnOneTntPerPoint() {
        // Each key is the text after /ob and each value the TNT count it must spawn; the command
        // doubles as the failure message, so a failure names the shape.
        Map<String, Integer> counts = Map.ofEntries(Map.entry("cross 0 64 0 2", 9), Map.entry("star 0 64 0 15", 76),
            Map.entry("grid 0 64 0 20 4", 121), Map.entry("ring 0 64 0 5 15", 94), Map.entry("x_shot 0 64 0", 62),
            Map.entry("line 0 64 0", 21), Map.entry("hexagon 0 64 0", 78), Map.entry("pentagon 0 64 0", 65),
            Map.entry("star_of_david 0 64 0", 78), Map.entry("heart 0 64 0", 80), Map.entry("scatter 0 64 0", 48));
        counts.forEach((command, count) -> assertEquals(List.of("spawned " + count + " PrimedTnt"), run("/ob " + command), command));
    }

    @Test
    void textShotDropsOneTntPerDarkPixelOfTheFirstSixteenCharacters() {
        // The text is cut to 16 characters: the 19-character input must spawn as many TNT as the
        // first 16 alone, and the next assertion proves the last 3 would add pixels, so a missing
        // cut cannot pass.
        int expected = BitmapFont.renderText("ABCDEFGHIJKLMNOP", 1).size();
        assertTrue(expected < BitmapFont.renderText("ABCDEFGHIJKLMNOPQRS", 1).size());
        assertEquals(List.of("spawned " + expected + " PrimedTnt"), run("/ob text 0 64 0 1 ABCDEFGHIJKLMNOPQRS"));
    }

    @Test
    void clusterDropsFiveNukesOfTwoRings() {
        // Five nukes of 2 rings at 69 TNT each give 5 × 69 = 345.
        assertEquals(List.of("spawned 345 PrimedTnt"), run("/ob cluster 0 64 0"));
    }

    @Test
    void summonsActForThePlayerOnly() {
        assertEquals(List.of("spawned 3 Wolf"), run("/ob wolves 3"));
        // Each wolf must be tamed by the player, wear wolf armour and carry 3 effects.
        for (Wolf wolf : host.level.getEntities().stream().filter(Wolf.class::isInstance).map(Wolf.class::cast).toList()) {
            assertTrue(wolf.isTame());
            assertEquals(host.player, wolf.getOwner());
            assertTrue(wolf.getItemBySlot(EquipmentSlot.BODY).is(Items.WOLF_ARMOR));
            assertEquals(3, wolf.getActiveEffects().size());
        }
        assertEquals(List.of("spawned 2 IronGolem"), run("/ob golems 2"));
        assertTrue(host.level.getEntities().stream().filter(IronGolem.class::isInstance).allMatch(g -> ((IronGolem) g).isPlayerCreated()));
        assertEquals(List.of("spawned 1 WitherBoss"), run("/ob wither"));
        assertTrue(host.level.getEntities().stream().anyMatch(e -> e instanceof WitherBoss && e.position().y == 67));
        // From the console there is no player, so the wolf command prints only the error.
        assertEquals(List.of("[error] This command can only be used by a player"), run("console ob wolves 3"));
    }

    @Test
    void stasisTeleportsToTheBlockAndStasisAimOnTopOfTheBlockLookedAt() {
        // Stasis puts the player on the block centre, 10 70 -5 becoming 10.5 70 -4.5; looking
        // straight down (pitch 90) from there, stasis_aim lands on top of the ground at y 64.
        assertEquals(List.of("player at 10.5 70 -4.5"), run("/ob stasis 10 70 -5"));
        assertEquals(List.of("player at 10.5 64 -4.5"), run("look 0 90", "/ob stasis_aim"));
    }

    @Test
    void witherSkullCannonFiresSkullsAndOneTnt() {
        assertEquals(List.of("spawned 200 WitherSkull", "spawned 1 PrimedTnt"), run("/ob wither_skull 0 64 0"));
    }

    @Test
    void shapeStabsFillAColumnForEachOffset() {
        // A cross of arm 2 has 9 offsets, as the plain cross shot spawns 9 TNT, and each offset
        // gets a full column of 768.
        assertEquals(List.of("spawned " + 9 * 768 + " PrimedTnt"), run("/ob cross_stab 0 64 0 2"));
        // Clearing the entities lets the next checks see only the trench columns.
        host.level.getEntities().clear();
        // Yaw 90 faces -X, so the trench runs from x 0 to x -3.
        assertEquals(List.of("spawned " + 4 * 768 + " PrimedTnt"), run("look 90 0", "/ob trench_stab 0 64 0 3"));
        // Length 3 gives 4 columns, blocks 0 to -3, each at its centre x.
        assertEquals(List.of(-2.5, -1.5, -0.5, 0.5), tnt().stream().map(t -> t.position().x).distinct().sorted().toList());
        int letter = BitmapFont.renderText("I", 1).size();
        // A text stab puts one column on each dark pixel of the rendered text.
        assertEquals(List.of("spawned " + letter * 768 + " PrimedTnt"), run("/ob text_stab 0 64 0 1 I"));
    }

    @Test
    void slamVolleyExplodesOnOneTickOnceEveryTntHasLanded() {
        assertEquals(List.of("spawned 69 PrimedTnt"), run("/ob nuke 0 100 0 2 slam"));
        List<String> out = run("tick 100");
        assertEquals(1, out.size());
        // The tick is read back from the single line so that its range can be checked.
        int tick = Integer.parseInt(out.get(0).replace("exploded 69 PrimedTnt at tick ", ""));
        // A fall of 36 blocks takes over 30 ticks; the fuse of 75 is not waited for.
        assertTrue(tick > 30 && tick < 75, out.get(0));
    }

    @Test
    void slamVolleyWithTntStillInTheAirExplodesAfter300Ticks() {
        run("/ob nuke 0 100 0 1 slam");
        // Sending one TNT up at 50 blocks a tick keeps the volley from landing, so the 300-tick
        // limit sets off all 41 (a nuke of 1 ring) at tick 301.
        tnt().get(0).setDeltaMovement(0, 50, 0);
        assertEquals(List.of("exploded 41 PrimedTnt at tick 301"), run("tick 400"));
    }

    @Test
    void theThreeObTreesAreJoinedWithSlamBesideThePlainArguments() {
        // give takes the word slam where the infinite flag would stand: slam shows as (Slam) in
        // the name, true does not. A nuke takes a mode and then slam, and slam TNT carry a
        // 1200-tick fuse.
        assertEquals("[chat] Gave 1x Wither Skull Cannon", run("/ob give wither_skull 1").get(0));
        assertEquals("[chat] Gave 1x cross (Slam)", run("/ob give cross 1 3 slam").get(0));
        assertEquals("[chat] Gave 1x cross", run("/ob give cross 1 3 true").get(0));
        assertEquals(List.of("spawned 69 PrimedTnt"), run("/ob nuke 0 64 0 2 outward slam"));
        assertTrue(tnt().stream().allMatch(t -> t.getFuse() == 1200));
    }

    @Test
    void slamWordBeforeTextFiresASlamShotOfTheRest() {
        int dunk = BitmapFont.renderText("dunk", 3).size();
        // ~ ~ ~ aims at the player; the word slam after the size makes a slam shot whose text is
        // only 'dunk', at size 3.
        assertEquals(List.of("spawned " + dunk + " PrimedTnt"), run("/ob text ~ ~ ~ 3 slam dunk"));
        assertTrue(tnt().stream().allMatch(t -> t.getFuse() == 1200));
    }

    @Test
    void outOfBoundsArgumentsAndPositionsAreErrorsThatSpawnNothing() {
        // Bounds on whole numbers are reported in the integer parser's words; a position above the
        // build height or not loaded is refused as well; and 'trench' alone matches no literal,
        // since only trench_stab exists.
        assertEquals(List.of("[error] Integer must not be less than 1, found 0"), run("/ob nuke 0 64 0 0"));
        assertEquals(List.of("[error] Integer must not be more than 10, found 11"), run("/ob text 0 64 0 11 HI"));
        assertEquals(List.of("[error] Integer must not be more than 64, found 65"), run("/ob give nuke 65"));
        assertEquals(List.of("[error] That position is outside the build height"), run("/ob nuke 0 400 0"));
        assertEquals(List.of("[error] That position is not loaded"), run("/ob nuke 1000 64 0"));
        assertEquals(List.of("[error] Unknown or incomplete command at 'trench'"), run("/ob trench 0 64 0"));
    }

    @Test
    void coordinatesCountFromThePlayerWithTilde() {
        // After stasis the player stands at 10.5 70 -4.5, so ~ ~-6 ~2 gives 10.5 64 -2.5.
        run("/ob stasis 10 70 -5", "/ob cross ~ ~-6 ~2 1");
        PrimedTnt first = tnt().get(0);
        assertEquals(List.of(10.5, 64.0, -2.5), List.of(first.position().x, first.position().y, first.position().z));
    }

    @Test
    void obIsUnknownBelowGamemasters() {
        // At moderator level the source fails the /ob requirement, so the literal is passed over
        // and reported as unknown, not refused. The dispatcher is called directly here, so the
        // exception is caught rather than printed.
        CommandSourceStack moderator = new CommandSourceStack((message, failure) -> { }, host.player.position(),
            host.level, PermissionLevel.MODERATORS, host.player);
        CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("ob help", moderator));
        assertEquals("Unknown or incomplete command at 'ob'", e.getMessage());
    }
}
