// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.sounds;

/** The sounds the mod plays; the stand-in server has no one to hear them. */
public enum SoundEvents {
    ENDERMAN_TELEPORT
}
