// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class IronGolem extends Entity {
    private boolean playerCreated;

    public IronGolem(Level level) {
        super(level);
    }

    /** A player-made golem does not turn on players. */
    public void setPlayerCreated(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    public boolean isPlayerCreated() {
        return playerCreated;
    }
}
