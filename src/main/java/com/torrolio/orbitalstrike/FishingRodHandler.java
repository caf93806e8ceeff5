/*
 * Hooks item use so that a server-side player holding an orbital item triggers an attack chosen by
 * the item's stored type and parameters. The callback filters out unsuitable items, finds a target
 * block by raycast for the types that need one, hands off to executeAttack, and then uses up the
 * item unless it is marked infinity. executeAttack picks a penetrating stab, a slam-wrapped volley
 * or a plain shot, and fireShot reads each type's parameters from the item and calls
 * OrbitalStrikeLogic. Instant types fire on any use, while the others fire only when the player
 * already has a fishing hook out.
 */
package com.torrolio.orbitalstrike;

import java.util.List;

import com.torrolio.orbitalstrike.OrbitalItems.OrbitalType;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FishingRodHandler {

    public static void register() {
        UseItemCallback.EVENT.register((player, level, hand) -> {
            // Client-side calls are passed through, so attacks and item damage happen only on the
            // server.
            if (!(player instanceof ServerPlayer serverPlayer)) {
                return InteractionResult.PASS;
            }
            ItemStack heldItem = player.getItemInHand(hand);
            if (!OrbitalItems.isOrbitalItem(heldItem)) {
                return InteractionResult.PASS;
            }
            String itemUUID = OrbitalItems.getItemUUID(heldItem);
            if (itemUUID == null) {
                return InteractionResult.PASS;
            }
            OrbitalType type = OrbitalItems.getOrbitalType(heldItem);
            if (type == null) {
                return InteractionResult.PASS;
            }
            boolean isInfinity = OrbitalItems.isInfinity(heldItem);
            // Instant types fire straight away and report SUCCESS; all other types need the rod's
            // bobber already in the world.
            boolean instantType = type == OrbitalType.WOLF
                || type == OrbitalType.STASIS
                || type == OrbitalType.STASIS_AIM
                || type == OrbitalType.GOLEM
                || type == OrbitalType.WITHER;
            // For non-instant types the first use just casts the line normally, and the attack
            // fires on the next use, the one that reels it back in.
            if (!instantType && serverPlayer.fishing == null) {
                return InteractionResult.PASS;
            }
            ServerLevel serverLevel = (ServerLevel) player.level();
            // The coordinates stay 0 for WOLF, STASIS, GOLEM and WITHER, whose handlers in
            // fireShot take only the player or the stored stasis point.
            int x = 0;
            int y = 0;
            int z = 0;
            boolean raycastHit = false;
            if (type != OrbitalType.WOLF && type != OrbitalType.STASIS && type != OrbitalType.GOLEM && type != OrbitalType.WITHER) {
                Vec3 eyePos = player.getEyePosition(1.0f);
                Vec3 lookDir = player.getLookAngle();
                // View distance is counted in chunks, so it is multiplied by 16 to get blocks; for
                // example, 10 chunks gives a 160-block ray.
                int viewDistance = serverLevel.getServer().getPlayerList().getViewDistance() * 16;
                Vec3 raycastEnd = eyePos.add(lookDir.scale(viewDistance));
                // Fluid.NONE lets the ray pass through water and lava, and OUTLINE stops it on
                // block outline shapes.
                BlockHitResult hitResult = serverLevel.clip(new ClipContext(eyePos, raycastEnd, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
                if (hitResult.getType() != HitResult.Type.MISS) {
                    raycastHit = true;
                    x = hitResult.getBlockPos().getX();
                    y = hitResult.getBlockPos().getY();
                    z = hitResult.getBlockPos().getZ();
                }
            }
            // A raycast type that hit nothing within range does nothing and consumes nothing.
            if (!raycastHit && type != OrbitalType.WOLF && type != OrbitalType.STASIS && type != OrbitalType.GOLEM && type != OrbitalType.WITHER) {
                return InteractionResult.PASS;
            }
            executeAttack(type, serverLevel, serverPlayer, heldItem, x, y, z);
            if (!isInfinity) {
                if (instantType) {
                    // A damage amount of 9999 breaks any stack whose remaining durability is lower
                    // in a single use.
                    heldItem.hurtAndBreak(9999, serverPlayer, hand);
                } else {
                    // For rod types the damage is queued on the server executor, so it runs after
                    // the current use, including the reel-in, has finished; the isEmpty check
                    // skips a stack that is already gone.
                    serverLevel.getServer().execute(() -> {
                        if (!heldItem.isEmpty()) {
                            heldItem.hurtAndBreak(9999, serverPlayer, hand);
                        }
                    });
                }
            }
            if (instantType) {
                return InteractionResult.SUCCESS;
            }
            // Returning PASS for rod types lets the normal fishing-rod use go ahead and retrieve
            // the hook.
            return InteractionResult.PASS;
        });
    }

    /**
     * Build the same shape offsets the orbital version would use, so we can
     * reuse them for a penetrating stab. Returns null for types that have no
     * shape (they fall back to a normal orbital drop).
     */
    private static List<double[]> getStabOffsets(OrbitalType type, ItemStack item, ServerPlayer player) {
        // Each default here matches the one fireShot uses for the same type, so a stab covers the
        // same footprint as the normal drop.
        switch (type) {
            case NUKE:
            case COMPRESSED_NUKE:
                int ringCount = OrbitalItems.getIntParam(item, OrbitalItems.RINGS_KEY, 3);
                return TntShapeUtil.compressedNuke(ringCount);
            case CROSS:
                int crossScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 10);
                int thickness = OrbitalItems.getIntParam(item, OrbitalItems.WIDTH_KEY, 1);
                return TntShapeUtil.cross(crossScale, thickness);
            case X_SHOT:
                int xScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                return TntShapeUtil.xShape(xScale);
            case RING:
                int minR = OrbitalItems.getIntParam(item, OrbitalItems.INNER_RADIUS_KEY, 5);
                int maxR = OrbitalItems.getIntParam(item, OrbitalItems.OUTER_RADIUS_KEY, 15);
                return TntShapeUtil.ring(minR, maxR);
            case LINE:
                int len = OrbitalItems.getIntParam(item, OrbitalItems.LENGTH_KEY, 20);
                // Player yaw is in degrees, so it is converted to radians for the line direction.
                double lineYaw = Math.toRadians(player.getYRot());
                return TntShapeUtil.line(len, lineYaw);
            case HEXAGON:
                int hexScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                return TntShapeUtil.hexagon(hexScale);
            case PENTAGON:
                int pentScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                return TntShapeUtil.pentagon(pentScale);
            case STAR:
                int starScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                return TntShapeUtil.star(starScale);
            case STAR_OF_DAVID:
                int starOfDavidScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                return TntShapeUtil.starOfDavid(starOfDavidScale);
            case HEART:
                int heartScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 10);
                return TntShapeUtil.heart(heartScale);
            case SCATTER:
                int scatterScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 20);
                int scatterRings = OrbitalItems.getIntParam(item, OrbitalItems.RINGS_KEY, 8);
                return TntShapeUtil.scatter(scatterScale, scatterRings);
            case GRID:
                int gridScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 20);
                int gridGap = OrbitalItems.getIntParam(item, OrbitalItems.SPACING_KEY, 4);
                return TntShapeUtil.grid(gridScale, gridGap);
            case TEXT:
                String text = OrbitalItems.getStringParam(item, OrbitalItems.TEXT_CONTENT_KEY, "TNT");
                int textScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 3);
                return TntShapeUtil.text(text, textScale);
            // CLUSTER, STAB, RAILGUN and the mob or teleport types land here, so executeAttack
            // falls back to a normal shot for them.
            default:
                return null;
        }
    }

    /**
     * Slam is allowed for the shape types and CLUSTER; every other type ignores the item's slam
     * setting.
     */
    private static boolean supportsSlam(OrbitalType type) {
        switch (type) {
            case NUKE:
            case COMPRESSED_NUKE:
            case CROSS:
            case X_SHOT:
            case RING:
            case LINE:
            case HEXAGON:
            case PENTAGON:
            case STAR:
            case STAR_OF_DAVID:
            case HEART:
            case SCATTER:
            case GRID:
            case TEXT:
            case CLUSTER:
                return true;
            default:
                return false;
        }
    }

    /**
     * A stab takes priority and returns early, so a stab-flagged shape type never enters slam
     * mode, and only x and z are passed on for it. Slam mode is opened before the shot and closed
     * in a finally block, so endSlamVolley runs even if fireShot throws, and the begin and end
     * calls stay paired.
     */
    private static void executeAttack(OrbitalType type, ServerLevel level, ServerPlayer player, ItemStack item, int x, int y, int z) {
        if (OrbitalItems.getBoolParam(item, OrbitalItems.STAB_FLAG_KEY)) {
            List<double[]> offsets = getStabOffsets(type, item, player);
            if (offsets != null) {
                OrbitalStrikeLogic.summonPatternStab(level, x, z, offsets);
                return;
            }
        }
        boolean slam = OrbitalItems.isSlam(item) && supportsSlam(type);
        if (slam) {
            OrbitalStrikeLogic.beginSlamVolley();
        }
        try {
            fireShot(type, level, player, item, x, y, z);
        } finally {
            if (slam) {
                OrbitalStrikeLogic.endSlamVolley();
            }
        }
    }

    /**
     * Drops are summoned 50 blocks above the hit block (yUp); STAB, STASIS_AIM, RAILGUN and
     * WITHER_SKULL use the raw hit position or its y instead.
     */
    private static void fireShot(OrbitalType type, ServerLevel level, ServerPlayer player, ItemStack item, int x, int y, int z) {
        int yUp = y + 50;
        switch (type) {
            case NUKE:
                // NUKE gets its ring count from getRings, while COMPRESSED_NUKE, and the stab path
                // for both nukes, read RINGS_KEY with a default of 3.
                int rings = OrbitalItems.getRings(item);
                OrbitalStrikeLogic.summonNuke(level, x, yUp, z, rings, OrbitalItems.getIntParam(item, OrbitalItems.MODE_KEY, 0));
                break;
            case COMPRESSED_NUKE:
                int cnRings = OrbitalItems.getIntParam(item, OrbitalItems.RINGS_KEY, 3);
                OrbitalStrikeLogic.summonCompressedNuke(level, x, yUp, z, cnRings, OrbitalItems.getIntParam(item, OrbitalItems.MODE_KEY, 0));
                break;
            case CROSS:
                int crossS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 10);
                int crossT = OrbitalItems.getIntParam(item, OrbitalItems.WIDTH_KEY, 1);
                OrbitalStrikeLogic.summonCross(level, x, yUp, z, crossS, crossT);
                break;
            case X_SHOT:
                int xS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                OrbitalStrikeLogic.summonXShot(level, x, yUp, z, xS);
                break;
            case RING:
                int ringMin = OrbitalItems.getIntParam(item, OrbitalItems.INNER_RADIUS_KEY, 5);
                int ringMax = OrbitalItems.getIntParam(item, OrbitalItems.OUTER_RADIUS_KEY, 15);
                OrbitalStrikeLogic.summonRing(level, x, yUp, z, ringMin, ringMax);
                break;
            case LINE:
                int lineLen = OrbitalItems.getIntParam(item, OrbitalItems.LENGTH_KEY, 20);
                // The line is aimed along the player's current facing, so the same item gives
                // different lines from different view angles.
                double lineYaw = Math.toRadians(player.getYRot());
                OrbitalStrikeLogic.summonLine(level, x, yUp, z, lineLen, lineYaw);
                break;
            case HEXAGON:
                int hexS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                OrbitalStrikeLogic.summonHexagon(level, x, yUp, z, hexS);
                break;
            case PENTAGON:
                int pentS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                OrbitalStrikeLogic.summonPentagon(level, x, yUp, z, pentS);
                break;
            case STAR:
                int starS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                OrbitalStrikeLogic.summonStar(level, x, yUp, z, starS);
                break;
            case STAR_OF_DAVID:
                int sodS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 15);
                OrbitalStrikeLogic.summonStarOfDavid(level, x, yUp, z, sodS);
                break;
            case HEART:
                int heartS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 10);
                OrbitalStrikeLogic.summonHeart(level, x, yUp, z, heartS);
                break;
            case SCATTER:
                int scatterS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 20);
                int scatterRings = OrbitalItems.getIntParam(item, OrbitalItems.RINGS_KEY, 8);
                OrbitalStrikeLogic.summonScatter(level, x, yUp, z, scatterS, scatterRings);
                break;
            case GRID:
                int gridS = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 20);
                int gridGap = OrbitalItems.getIntParam(item, OrbitalItems.SPACING_KEY, 4);
                OrbitalStrikeLogic.summonGrid(level, x, yUp, z, gridS, gridGap);
                break;
            case TEXT:
                String msg = OrbitalItems.getStringParam(item, OrbitalItems.TEXT_CONTENT_KEY, "TNT");
                int textScale = OrbitalItems.getIntParam(item, OrbitalItems.SIZE_KEY, 3);
                OrbitalStrikeLogic.summonText(level, x, yUp, z, msg, textScale);
                break;
            case CLUSTER:
                // The cluster count and radius are read under literal key names, not OrbitalItems
                // constants.
                int cCount = OrbitalItems.getIntParam(item, "ClusterCount", 5);
                int cRadius = OrbitalItems.getIntParam(item, "ClusterRadius", 30);
                int cRings = OrbitalItems.getIntParam(item, OrbitalItems.RINGS_KEY, 2);
                OrbitalStrikeLogic.summonCluster(level, x, yUp, z, cCount, cRadius, cRings);
                break;
            case STAB:
                // The stab takes only the column (x, z), not a height.
                OrbitalStrikeLogic.summonStab(level, x, z);
                break;
            case WOLF:
                // Wolves and golems are spawned from the player alone, so the zeroed raycast
                // coordinates are never used for them.
                int wolfCount = OrbitalItems.getWolfCount(item);
                OrbitalStrikeLogic.summonWolves(player, wolfCount);
                break;
            case STASIS:
                // The destination comes from coordinates stored on the item, not from the raycast.
                OrbitalStrikeLogic.teleportStasis(player,
                    OrbitalItems.getStasisX(item),
                    OrbitalItems.getStasisY(item),
                    OrbitalItems.getStasisZ(item));
                break;
            case STASIS_AIM:
                // Adding 1 puts the player on top of the hit block rather than inside it.
                OrbitalStrikeLogic.teleportStasis(player, x, y + 1, z);
                break;
            case RAILGUN:
                int arrowCount = OrbitalItems.getArrowCount(item);
                double spreadRadius = OrbitalItems.getSpreadRadius(item);
                // The railgun is aimed at the hit block itself, with no 50-block lift.
                OrbitalStrikeLogic.summonRailgun(level, x, y, z, arrowCount, spreadRadius);
                break;
            case GOLEM:
                int golemAmount = OrbitalItems.getIntParam(item, OrbitalItems.GOLEM_COUNT_KEY, 5);
                OrbitalStrikeLogic.summonGolems(player, golemAmount);
                break;
            case WITHER:
                OrbitalStrikeLogic.summonWither(player);
                break;
            case WITHER_SKULL:
                int skullCount = OrbitalItems.getIntParam(item, "SkullCount", 200);
                // The skull cannon also uses the hit height and passes a fixed 20 as its last
                // argument, with the skull count read from the item (default 200).
                OrbitalStrikeLogic.summonWitherSkullCannon(level, x, y, z, skullCount, 20);
                break;
        }
    }
}
