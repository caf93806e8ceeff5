// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.effect;

public enum MobEffects {
    FIRE_RESISTANCE, HEALTH_BOOST, REGENERATION
}
