// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    private static final double EYE_HEIGHT = 1.62;

    private final Inventory inventory = new Inventory();
    /** The hook of the player's fishing rod while it is cast, else null. */
    public FishingHook fishing;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The main hand holds the selected hotbar slot. */
    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getItem(inventory.selected);
    }

    public Vec3 getEyePosition(float partialTick) {
        return position().add(new Vec3(0, EYE_HEIGHT, 0));
    }

    public Vec3 getLookAngle() {
        return getViewVector(1.0f);
    }

    /** The unit vector the player looks along: yaw 0 faces +Z with x = -sin(yaw), pitch 90 looks down. */
    public Vec3 getViewVector(float partialTick) {
        double yaw = Math.toRadians(getYRot());
        double pitch = Math.toRadians(getXRot());
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
