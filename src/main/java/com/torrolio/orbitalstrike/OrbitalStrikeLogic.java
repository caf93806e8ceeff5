/*
 * Spawns large effects into a server level: outward-flying rings of primed TNT, full-height TNT
 * columns, arrow and wither-skull barrages, and tamed or player-made mobs flung from a player.
 * Radial nukes compute their ring radii, counts and fuses here, while the other shapes get block
 * offsets from TntShapeUtil and hand them to its spawnTntPattern with this class's fuse, spread
 * and fall constants. TNT from summonNuke, and from any other code that calls trackSlam, joins an
 * open volley between beginSlamVolley and endSlamVolley. The tick handler from registerSlamPhysics
 * then detonates each volley together. The volley list and collector are static state shared by
 * every call, with no locking.
 */
package com.torrolio.orbitalstrike;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public class OrbitalStrikeLogic {

    /**
     * Class defaults shared by both nukes and every shape spawner; a 75-tick fuse is 3.75
     * seconds at 20 ticks per second.
     */
    private static final int    BASE_FUSE    = 75;
    /**
     * Small downward starting speed given to spawned TNT, so the horizontal push does most of the
     * moving.
     */
    private static final double FALL_VELOCITY = -0.035;
    /**
     * Scales horizontal launch speed: a piece aimed at radius r starts at r / BASE_FUSE * 1.35
     * blocks per tick, so radius 30 gives 30 / 75 * 1.35 = 0.54.
     */
    private static final double SPREAD_MULT  = 1.35;

    /**
     * Summon a nuke with mode: 0 = all rings together, 1 = outer rings first, 2 = inner rings first
     */
    public static void summonNuke(ServerLevel level, int blockX, int blockY, int blockZ, int rings) {
        // Uses fuse mode 0, so every ring shares BASE_FUSE.
        summonNuke(level, blockX, blockY, blockZ, rings, 0);
    }

    public static void summonNuke(ServerLevel level, int blockX, int blockY, int blockZ, int rings, int fuseMode) {
        int[] baseRadii = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
        int[] ringRadii;
        // Up to ten rings reuse the fixed radii. Zero rings leaves only the centre TNT, and a
        // negative count makes Arrays.copyOf throw NegativeArraySizeException.
        if (rings <= baseRadii.length) {
            ringRadii = Arrays.copyOf(baseRadii, rings);
        } else {
            ringRadii = new int[rings];
            System.arraycopy(baseRadii, 0, ringRadii, 0, baseRadii.length);
            for (int i = baseRadii.length; i < rings; i++) {
                // Rings past the tenth keep stepping by 10: index 10 gets 110 and index 11 gets
                // 120.
                ringRadii[i] = 100 + (i - baseRadii.length + 1) * 10;
            }
        }

        // Ticks between neighbouring rings in the staggered modes.
        final int fuseDelay = 2;

        // Spawn center TNT
        PrimedTnt centerTnt = new PrimedTnt(level, blockX + 0.5, blockY, blockZ + 0.5, null);
        int centerFuse = BASE_FUSE;
        if (fuseMode == 1) {
            // In mode 1 the centre fires last. With 5 rings the outer ring fires at 75, the
            // innermost at 83 and the centre at 85. In mode 2 the centre keeps 75 and fires before
            // the innermost ring at 77.
            centerFuse = BASE_FUSE + rings * fuseDelay;
        }
        centerTnt.setFuse(centerFuse);
        centerTnt.setDeltaMovement(0, FALL_VELOCITY, 0);
        // trackSlam must come after setFuse, because an open volley replaces the fuse with
        // SLAM_FUSE and a later setFuse would undo that.
        trackSlam(centerTnt);
        level.addFreshEntity(centerTnt);

        // Spawn radial rings
        for (int ringIdx = 0; ringIdx < ringRadii.length; ringIdx++) {
            int radius = ringRadii[ringIdx];
            int count;
            if (ringIdx == 0) {
                count = 40;
            } else if (ringIdx == 1) {
                count = 28;
            } else if (ringIdx <= 4) {
                count = 32;
            } else if (ringIdx <= 6) {
                count = 42;
            } else {
                // Radius is always 10 * (index + 1), so this is 18.5 * index + 20. That is 149.5
                // at index 7 and grows from there, so every ring from the eighth on gets the cap
                // of 48.
                count = Math.min(48, Math.round(radius * 2 - ringIdx * 1.5f));
            }

            int ringFuse;
            if (fuseMode == 0) {
                ringFuse = BASE_FUSE;
            } else if (fuseMode == 1) {
                // Mode 1 fires outside-in: the outer ring at BASE_FUSE, each ring inward 2 ticks
                // later.
                ringFuse = BASE_FUSE + (rings - 1 - ringIdx) * fuseDelay;
            } else {
                // Any mode other than 0 or 1 fires inside-out, with the first ring at 77 after a
                // centre at 75.
                ringFuse = BASE_FUSE + (ringIdx + 1) * fuseDelay;
            }

            for (int i = 0; i < count; i++) {
                // Angles are drawn at random, not spaced evenly, so a ring can have gaps and
                // clumps.
                double angle = Math.random() * 2 * Math.PI;
                double dx = Math.cos(angle) * (radius / (double) BASE_FUSE) * SPREAD_MULT;
                double dz = Math.sin(angle) * (radius / (double) BASE_FUSE) * SPREAD_MULT;
                PrimedTnt tnt = new PrimedTnt(level, blockX + 0.5, blockY, blockZ + 0.5, null);
                tnt.setFuse(ringFuse);
                tnt.setDeltaMovement(dx, FALL_VELOCITY, dz);
                trackSlam(tnt);
                level.addFreshEntity(tnt);
            }
        }
    }

    /**
     * Fills one block column over the whole build height, top down, with two zero-fuse TNT per
     * layer. A level 384 blocks tall gets 768 TNT.
     */
    public static void summonStab(ServerLevel level, int blockX, int blockZ) {
        int minY = level.getMinY();
        int maxY = minY + level.getHeight();

        int startY = maxY - 1;
        for (int y = startY; y >= minY; y--) {
            for (int i = 0; i < 2; i++) {
                PrimedTnt tnt = new PrimedTnt(level, blockX + 0.5, y, blockZ + 0.5, null);
                // A zero fuse makes the TNT explode on its first tick, and skipping trackSlam
                // keeps it out of any open volley.
                tnt.setFuse(0);
                level.addFreshEntity(tnt);
            }
        }
    }

    public static void summonWolves(Player player, int count) {
        // Does nothing when the player's level is not a ServerLevel.
        if (!(player.level() instanceof ServerLevel serverLevel)) return;
        Vec3 pos = player.position();

        for (int i = 0; i < count; i++) {
            Wolf wolf = EntityTypes.WOLF.create(serverLevel, (s) -> {}, BlockPos.containing(pos.x, pos.y, pos.z), EntitySpawnReason.COMMAND, false, false);
            if (wolf == null) continue;
            
            // create was only given a block position, so this puts the wolf at the player's exact
            // coordinates.
            wolf.setPos(pos.x, pos.y, pos.z);
            wolf.setTame(true, true);
            wolf.setOwner(player);

            wolf.setItemSlot(EquipmentSlot.BODY, new ItemStack(Items.WOLF_ARMOR));
            // 3600 ticks is three minutes and 9600 is eight, and amplifier 1 is effect level II.
            wolf.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 3600, 1, false, true));
            wolf.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 3600, 1, false, true));
            wolf.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 9600, 0, false, true));

            double horizontalAngle = Math.random() * 2.0 * Math.PI;
            // The vertical angle lies in [-π/4, π/4), so vy runs from about -0.12 to 0.72 and the
            // horizontal speed from about 0.57 to 0.8.
            double verticalAngle = (Math.random() - 0.5) * Math.PI * 0.5;
            double speed = 0.8;
            double vx = Math.cos(horizontalAngle) * Math.cos(verticalAngle) * speed;
            double vy = Math.sin(verticalAngle) * 0.6 + 0.3;
            double vz = Math.sin(horizontalAngle) * Math.cos(verticalAngle) * speed;
            wolf.setDeltaMovement(vx, vy, vz);
            serverLevel.addFreshEntity(wolf);
        }
    }

    /**
     * Plays the teleport sound and portal particles at both ends. The target is the block centre
     * on x and z, at the given y.
     */
    public static void teleportStasis(Player player, int blockX, int blockY, int blockZ) {
        if (!(player.level() instanceof ServerLevel level)) return;

        Vec3 oldPos = player.position();
        Vec3 targetPos = new Vec3(blockX + 0.5, blockY, blockZ + 0.5);

        level.playSound(null, oldPos.x, oldPos.y, oldPos.z, net.minecraft.sounds.SoundEvents.ENDERMAN_TELEPORT, net.minecraft.sounds.SoundSource.MASTER, 1.0f, 1.0f);
        level.sendParticles(net.minecraft.core.particles.ParticleTypes.PORTAL, oldPos.x, oldPos.y + 1, oldPos.z, 50, 0.5, 0.5, 0.5, 0.5);
        // A ServerPlayer is moved through its network connection and keeps its current yaw and
        // pitch. Other players fall back to teleportTo.
        if (player instanceof net.minecraft.server.level.ServerPlayer sp) {
            sp.connection.teleport(targetPos.x, targetPos.y, targetPos.z, sp.getYRot(), sp.getXRot());
        } else {
            player.teleportTo(targetPos.x, targetPos.y, targetPos.z);
        }
        level.playSound(null, targetPos.x, targetPos.y, targetPos.z, net.minecraft.sounds.SoundEvents.ENDERMAN_TELEPORT, net.minecraft.sounds.SoundSource.MASTER, 1.0f, 1.0f);
        level.sendParticles(net.minecraft.core.particles.ParticleTypes.PORTAL, targetPos.x, targetPos.y + 1, targetPos.z, 50, 0.5, 0.5, 0.5, 0.5);
    }

    public static void summonRailgun(ServerLevel level, int blockX, int blockY, int blockZ, int arrowCount, double radius) {
        Random random = new Random();
        // Arrows start 10 blocks below the top of the build height.
        int startY = level.getMinY() + level.getHeight() - 10;

        for (int i = 0; i < arrowCount; i++) {
            // Offsets are uniform within a square of side 2 * radius, not a circle.
            double offsetX = (random.nextDouble() - 0.5) * radius * 2.0;
            double offsetZ = (random.nextDouble() - 0.5) * radius * 2.0;

            double x = blockX + 0.5 + offsetX;
            double y = startY;
            double z = blockZ + 0.5 + offsetZ;

            net.minecraft.world.entity.projectile.arrow.Arrow arrow = new net.minecraft.world.entity.projectile.arrow.Arrow(EntityTypes.ARROW, level);
            arrow.setPos(x, y, z);
            // -100 blocks per tick straight down.
            arrow.setDeltaMovement(0, -100.0, 0);
            arrow.setCritArrow(true);
            arrow.setBaseDamage(20.0);
            arrow.pickup = net.minecraft.world.entity.projectile.arrow.AbstractArrow.Pickup.DISALLOWED;

            level.addFreshEntity(arrow);
        }
    }

    // ================================================================
    // Shape system
    // ================================================================

    public static void summonPatternStab(ServerLevel level, int cx, int cz, List<double[]> offsets) {
        for (double[] off : offsets) {
            // Offsets are rounded to whole blocks, so two offsets that round to the same column
            // spawn that column twice.
            int ox = cx + (int) Math.round(off[0]);
            int oz = cz + (int) Math.round(off[1]);
            summonStab(level, ox, oz);
        }
    }

    // ---- Compressed nuke ----

    public static void summonCompressedNuke(ServerLevel level, int cx, int cy, int cz, int rings) {
        summonCompressedNuke(level, cx, cy, cz, rings, 0);
    }

    public static void summonCompressedNuke(ServerLevel level, int cx, int cy, int cz, int rings, int fuseMode) {
        List<List<double[]>> ringData = TntShapeUtil.compressedNukeByRing(rings);
        final int fuseDelay = 2;

        for (int ringIdx = 0; ringIdx < ringData.size(); ringIdx++) {
            // Mode 2 here adds ringIdx * 2, so the first ring fires at BASE_FUSE. summonNuke adds
            // (ringIdx + 1) * 2 instead.
            int fuse = (fuseMode == 0) ? BASE_FUSE :
                       (fuseMode == 1) ? BASE_FUSE + (ringData.size() - 1 - ringIdx) * fuseDelay :
                       BASE_FUSE + ringIdx * fuseDelay;
            // BASE_FUSE is passed again as a final argument, separate from the per-ring fuse.
            TntShapeUtil.spawnTntPattern(level, cx, cy, cz, ringData.get(ringIdx), fuse, SPREAD_MULT, FALL_VELOCITY, BASE_FUSE);
        }
    }

    // ---- Cross ----

    public static void summonCross(ServerLevel level, int cx, int cy, int cz, int length, int thickness) {
        // Each shape spawner gets offsets from a TntShapeUtil generator and spawns them with
        // BASE_FUSE, SPREAD_MULT and FALL_VELOCITY; the spawners differ only in which generator
        // they call.
        List<double[]> offsets = TntShapeUtil.cross(length, thickness);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    // ---- X ----

    public static void summonXShot(ServerLevel level, int cx, int cy, int cz, int length) {
        List<double[]> offsets = TntShapeUtil.xShape(length);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    // ---- Ring ----

    public static void summonRing(ServerLevel level, int cx, int cy, int cz, int innerR, int outerR) {
        List<double[]> offsets = TntShapeUtil.ring(innerR, outerR);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonLine(ServerLevel level, int cx, int cy, int cz, int length, double angle) {
        List<double[]> offsets = TntShapeUtil.line(length, angle);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonHexagon(ServerLevel level, int cx, int cy, int cz, int size) {
        List<double[]> offsets = TntShapeUtil.hexagon(size);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonPentagon(ServerLevel level, int cx, int cy, int cz, int size) {
        List<double[]> offsets = TntShapeUtil.pentagon(size);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonStar(ServerLevel level, int cx, int cy, int cz, int size) {
        List<double[]> offsets = TntShapeUtil.star(size);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonStarOfDavid(ServerLevel level, int cx, int cy, int cz, int size) {
        List<double[]> offsets = TntShapeUtil.starOfDavid(size);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonHeart(ServerLevel level, int cx, int cy, int cz, int size) {
        List<double[]> offsets = TntShapeUtil.heart(size);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonScatter(ServerLevel level, int cx, int cy, int cz, int radius, int clusterCount) {
        List<double[]> offsets = TntShapeUtil.scatter(radius, clusterCount);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonGrid(ServerLevel level, int cx, int cy, int cz, int size, int spacing) {
        List<double[]> offsets = TntShapeUtil.grid(size, spacing);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonText(ServerLevel level, int cx, int cy, int cz, String text, int size) {
        List<double[]> offsets = TntShapeUtil.text(text, size);
        TntShapeUtil.spawnTntPattern(level, cx, cy, cz, offsets, BASE_FUSE, SPREAD_MULT, FALL_VELOCITY);
    }

    public static void summonGolems(Player player, int count) {
        // Does nothing when the player's level is not a ServerLevel.
        if (!(player.level() instanceof ServerLevel serverLevel)) return;
        Vec3 pos = player.position();
        for (int i = 0; i < count; i++) {
            IronGolem golem = EntityTypes.IRON_GOLEM.create(serverLevel, (s) -> {}, BlockPos.containing(pos.x, pos.y, pos.z), EntitySpawnReason.COMMAND, false, false);
            if (golem == null) continue;
            golem.setPos(pos.x, pos.y, pos.z);
            golem.setPlayerCreated(true); // Mark as built by a player
            double horizontalAngle = Math.random() * 2.0 * Math.PI;
            double verticalAngle = (Math.random() - 0.5) * Math.PI * 0.5;
            double speed = 0.6;
            double vx = Math.cos(horizontalAngle) * Math.cos(verticalAngle) * speed;
            // With speed 0.6 and a 0.4 vertical factor, vy runs from about 0.02 to 0.58, so golems
            // nearly always launch upward.
            double vy = Math.sin(verticalAngle) * 0.4 + 0.3;
            double vz = Math.sin(horizontalAngle) * Math.cos(verticalAngle) * speed;
            golem.setDeltaMovement(vx, vy, vz);
            serverLevel.addFreshEntity(golem);
        }
    }

    /**
     * Each cluster is a full summonNuke in fuse mode 0, centred at a random point within
     * positionSpread. Its TNT all joins the same volley if one is open.
     */
    public static void summonCluster(ServerLevel level, int cx, int cy, int cz, int clusterCount, int positionSpread, int rings) {
        Random random = new Random();
        for (int i = 0; i < clusterCount; i++) {
            double angle = random.nextDouble() * 2.0 * Math.PI;
            // Distance is uniform along the radius, so cluster centres bunch toward the middle.
            double dist = random.nextDouble() * positionSpread;
            int offsetX = (int) Math.round(Math.cos(angle) * dist);
            int offsetZ = (int) Math.round(Math.sin(angle) * dist);
            summonNuke(level, cx + offsetX, cy, cz + offsetZ, rings);
        }
    }

    public static void summonWither(Player player) {
        if (!(player.level() instanceof ServerLevel serverLevel)) return;
        Vec3 pos = player.position();

        WitherBoss wither = EntityTypes.WITHER.create(serverLevel, (s) -> {}, BlockPos.containing(pos.x, pos.y, pos.z), EntitySpawnReason.COMMAND, false, false);
        if (wither == null) return;

        // Placed 3 blocks above the player.
        wither.setPos(pos.x, pos.y + 3.0, pos.z);
        serverLevel.addFreshEntity(wither);
    }

    public static void summonWitherSkullCannon(ServerLevel level, int targetX, int targetY, int targetZ, int count, int height) {
        Random random = new Random();
        double impactX = targetX + 0.5;
        double impactZ = targetZ + 0.5;
        double startY = (double) targetY + height;
        
        double speed = 3.0;
        
        for (int i = 0; i < count; i++) {
            double theta = random.nextDouble() * Math.PI * 2.0;
            // cos(phi) is uniform in (0, 1], so vy = -cos(phi) is always downward and the
            // directions spread evenly over the lower hemisphere.
            double phi = Math.acos(random.nextDouble());
            
            double vx = Math.sin(phi) * Math.cos(theta);
            double vy = -Math.cos(phi); 
            double vz = Math.sin(phi) * Math.sin(theta);
            
            double startRadius = random.nextDouble() * 2.0;
            // The start offset uses the same theta as the horizontal velocity, so each skull also
            // moves outward from the column, starting within 2 blocks of it.
            double startX = impactX + Math.cos(theta) * startRadius;
            double startZ = impactZ + Math.sin(theta) * startRadius;
            
            net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull skull = new net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull(EntityTypes.WITHER_SKULL, level);
            skull.setDangerous(true);
            skull.setPos(startX, startY, startZ);
            skull.accelerationPower = 0.1;
            skull.setDeltaMovement(vx * speed, vy * speed, vz * speed);
            
            level.addFreshEntity(skull);
        }

        // One zero-fuse TNT, 2 blocks above the skulls' start height, explodes on its first tick.
        PrimedTnt tnt = new PrimedTnt(level, impactX, startY + 2.0, impactZ, null);
        tnt.setFuse(0);
        level.addFreshEntity(tnt);
    }

    // ================================================================
    // Slam volley timing
    //
    // TNT spawned between beginSlamVolley() and endSlamVolley() is
    // grouped into one volley. Each server tick the volley drops dead
    // TNT; once every remaining TNT is on the ground, or the volley
    // has aged past the timeout, all of it detonates together.
    // ================================================================

    /** Long fuse given to volley TNT so the tick loop decides when it detonates. */
    private static final int SLAM_FUSE = 1200;
    /** Detonate the volley anyway after this many ticks. */
    private static final int SLAM_TIMEOUT_TICKS = 300;

    /**
     * Volleys waiting for the tick handler. slamCollector is non-null only between beginSlamVolley
     * and endSlamVolley.
     */
    private static final List<SlamVolley> slamVolleys = new ArrayList<>();
    private static List<PrimedTnt> slamCollector = null;

    public static void beginSlamVolley() {
        // A second begin before end drops TNT already collected: it is never committed and keeps
        // its 1200-tick fuse.
        slamCollector = new ArrayList<>();
    }

    public static void endSlamVolley() {
        // A missing or empty collector commits no volley.
        if (slamCollector != null && !slamCollector.isEmpty()) {
            slamVolleys.add(new SlamVolley(slamCollector));
        }
        slamCollector = null;
    }

    static void trackSlam(PrimedTnt tnt) {
        // Outside a volley TNT keeps the fuse its caller set.
        if (slamCollector == null) return;
        tnt.setFuse(SLAM_FUSE);
        slamCollector.add(tnt);
    }

    public static void registerSlamPhysics() {
        // Call once at startup. A second registration would age each volley twice per tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (slamVolleys.isEmpty()) return;

            Iterator<SlamVolley> vit = slamVolleys.iterator();
            while (vit.hasNext()) {
                SlamVolley volley = vit.next();
                volley.age++;

                boolean allLanded = true;
                Iterator<PrimedTnt> it = volley.tnt.iterator();
                while (it.hasNext()) {
                    PrimedTnt t = it.next();
                    // Dead TNT, such as pieces that already exploded or were discarded, is
                    // dropped.
                    if (!t.isAlive()) {
                        it.remove();
                        continue;
                    }
                    // Any TNT still in the air holds back the volley.
                    if (t.onGround()) {
                        continue;
                    }
                    allLanded = false;
                }

                // A volley with no live TNT left is removed without detonating anything.
                if (volley.tnt.isEmpty()) {
                    vit.remove();
                    continue;
                }

                // The 300-tick timeout, 15 seconds, comes well before the 1200-tick fuse, so this
                // loop sets off the volley. A fuse of 0 makes each piece explode on its next tick.
                if (allLanded || volley.age >= SLAM_TIMEOUT_TICKS) {
                    for (PrimedTnt t : volley.tnt) {
                        t.setFuse(0);
                    }
                    vit.remove();
                }
            }
        });
    }

    /**
     * Holds the collector list itself, plus the number of server ticks since the volley was
     * committed.
     */
    private static final class SlamVolley {
        final List<PrimedTnt> tnt;
        /**
         * Starts at 0 and is incremented before the checks, so the first tick sees 1.
         */
        int age;

        SlamVolley(List<PrimedTnt> tnt) { this.tnt = tnt; }
    }
}
