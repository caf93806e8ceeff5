// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Lit TNT: its fuse burns down one each tick, and it explodes when the fuse runs out. */
public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt(Level level, double x, double y, double z, Entity owner) {
        super(level);
        setPos(x, y, z);
    }

    public void setFuse(int fuse) {
        this.fuse = fuse;
    }

    public int getFuse() {
        return fuse;
    }

    /** The explosion breaks no blocks in the stand-in: the TNT is only removed. */
    @Override
    public void tick() {
        super.tick();
        fuse--;
        if (fuse <= 0) {
            discard();
        }
    }
}
