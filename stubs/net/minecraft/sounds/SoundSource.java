// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER
}
