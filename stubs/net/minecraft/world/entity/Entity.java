// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Something in the world with a position, a speed and a facing. */
public class Entity {
    /** Speed lost to gravity each tick, and the share of speed kept each tick in the air and on the ground. */
    private static final double GRAVITY = 0.04;
    private static final double DRAG = 0.98;
    private static final double GROUND_FRICTION = 0.7;

    private final Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;
    private boolean alive = true;
    private boolean onGround;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    /** Yaw 0 faces +Z and 90 faces -X; pitch 90 looks straight down. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public boolean isAlive() {
        return alive;
    }

    public void discard() {
        alive = false;
    }

    public boolean onGround() {
        return onGround;
    }

    /** Falls and moves by its speed, and stops on the flat world's ground; inside the ground it stays put. */
    public void tick() {
        double vx = deltaMovement.x;
        double vy = deltaMovement.y - GRAVITY;
        double vz = deltaMovement.z;
        x += vx;
        z += vz;
        if (y < ServerLevel.GROUND_Y || y + vy <= ServerLevel.GROUND_Y) {
            y = Math.min(y, ServerLevel.GROUND_Y);
            vy = 0;
            onGround = true;
        } else {
            y += vy;
            onGround = false;
        }
        double kept = onGround ? DRAG * GROUND_FRICTION : DRAG;
        deltaMovement = new Vec3(vx * kept, vy * DRAG, vz * kept);
    }
}
