// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.core.particles;

/** The particles the mod sends; the stand-in server has no one to see them. */
public enum ParticleTypes {
    PORTAL
}
