// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.effect;

/** An effect on a mob: duration in ticks, amplifier 0 for level I. */
public record MobEffectInstance(MobEffects effect, int duration, int amplifier, boolean ambient, boolean visible) {
}
